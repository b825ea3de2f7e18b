/*
 * Operation of a portType: its messages, its exchange pattern and the raw parameterOrder string.
 * When a message is not named, the default names are derived from the operation name and the
 * pattern.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.util.LinkedList;

/**
 * Opération d'un portType : ses messages d'entrée, de sortie et d'erreur.
 */
public class PortOperation
{
	private final String			name;
	private OperationTable			table			= null;
	private BindingInput			input			= null;
	private BindingOutput			output			= null;
	private LinkedList				faults			= null;
	private MessageExchangePattern	type			= MessageExchangePattern.NONE;
	/**
	 * Kept as written; WDClientWS splits it on whitespace to order the input parts.
	 */
	private String					parameterOrder	= null;
	private boolean					unresolved		= false;

	PortOperation(String s_Name)
	{
		name = s_Name;
	}

	public final String getName()
	{
		return name;
	}

	final void setTable(OperationTable ot_Table)
	{
		table = ot_Table;
	}

	final void setUnresolved(boolean b_Unresolved)
	{
		unresolved = b_Unresolved;
	}

	final void setType(MessageExchangePattern mep_Type)
	{
		type = mep_Type;
	}

	final void setParameterOrder(String s_Order)
	{
		parameterOrder = s_Order;
	}

	public final String getParameterOrder()
	{
		return parameterOrder;
	}

	public final void setInput(BindingInput bi_Input)
	{
		input = bi_Input;
	}

	public final BindingInput getInput()
	{
		return input;
	}

	public final void setOutput(BindingOutput bo_Output)
	{
		output = bo_Output;
	}

	public final BindingOutput getOutput()
	{
		return output;
	}

	final void setFaults(LinkedList ll_Faults)
	{
		faults = ll_Faults;
	}

	// Noms par défaut des messages (WSDL 1.1, 2.4.5)
	final String getDefaultInputName()
	{
		// For an operation named GetQuote, REQUEST_RESPONSE gives GetQuoteRequest,
		// SOLICIT_RESPONSE gives GetQuoteResponse, and any other pattern gives GetQuote.
		switch (type)
		{
			case REQUEST_RESPONSE:
				return name + "Request";
			case SOLICIT_RESPONSE:
				return name + "Response";
			default:
				return name;
		}
	}

	final String getDefaultOutputName()
	{
		// For GetQuote, REQUEST_RESPONSE gives GetQuoteResponse, SOLICIT_RESPONSE gives
		// GetQuoteSolicit, and any other pattern gives GetQuote.
		switch (type)
		{
			case REQUEST_RESPONSE:
				return name + "Response";
			case SOLICIT_RESPONSE:
				return name + "Solicit";
			default:
				return name;
		}
	}

	public void release()
	{
		table = null;
		input = null;
		output = null;
		faults = null;
	}
}
