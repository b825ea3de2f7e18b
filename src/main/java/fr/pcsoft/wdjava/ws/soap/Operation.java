/*
 * Operation of a binding. It links to the portType operation that holds the message descriptions,
 * and its own style falls back to the binding's style. setService records the port through which
 * it was found, which WDClientWS later reads for the endpoint location.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.util.LinkedList;

/**
 * Opération d'un binding : l'opération du portType qu'elle lie, son soapAction, son style et le port qui l'appelle.
 */
public class Operation
{
	private final String	name;
	private WsBinding		binding		= null;
	private PortOperation	operation	= null;
	private String			soapAction	= null;
	private BindingStyle	style		= null;
	private BindingInput	input		= null;
	private BindingOutput	output		= null;
	private LinkedList		faults		= null;
	private Parameter		service		= null;

	public Operation(String s_Name)
	{
		name = s_Name;
	}

	public final String getName()
	{
		return name;
	}

	public final void setBinding(WsBinding b_Binding)
	{
		binding = b_Binding;
	}

	public final WsBinding getBinding()
	{
		return binding;
	}

	public final void setOperation(PortOperation po_Operation)
	{
		operation = po_Operation;
	}

	public final PortOperation getOperation()
	{
		return operation;
	}

	final void setAction(String s_Action)
	{
		soapAction = s_Action;
	}

	public final String getSoapAction()
	{
		return soapAction;
	}

	// Style propre à l'opération, sinon celui du binding
	final void setStyle(String s_Style)
	{
		// A null style keeps the current value. The comparison with WsBinding.DOCUMENT_STYLE
		// ignores case, and any other text gives RPC.
		if (s_Style != null)
			style = s_Style.equalsIgnoreCase(WsBinding.DOCUMENT_STYLE) ? BindingStyle.DOCUMENT : BindingStyle.RPC;
	}

	public final BindingStyle getStyle()
	{
		// With no style of its own, the binding's style is used.
		return style != null ? style : binding.getStyle();
	}

	final void setInput(BindingInput bi_Input)
	{
		input = bi_Input;
	}

	final void setOutput(BindingOutput bo_Output)
	{
		output = bo_Output;
	}

	final void setFaults(LinkedList ll_Faults)
	{
		faults = ll_Faults;
	}

	// Port par lequel l'opération est appelée
	public final void setService(Parameter p_Port)
	{
		service = p_Port;
	}

	public final Parameter getService()
	{
		return service;
	}

	/**
	 * Drops the links to the binding, the portType operation and the port; the name, input, output
	 * and faults are kept.
	 */
	public void release()
	{
		binding = null;
		operation = null;
		service = null;
	}
}
