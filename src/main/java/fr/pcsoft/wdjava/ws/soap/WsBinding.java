package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.property.SoapVersion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class WsBinding
	extends WsComponent
{
	private final static String	ASSERT_MESSAGE	= decrypt(prepareBuffer(""));

	public static final String		RPC_STYLE		= decrypt(prepareBuffer(""));

	public static final String		DOCUMENT_STYLE	= decrypt(prepareBuffer(""));

	private OperationTable			handler			= null;

	private LinkedList<Operation>		operations		= null;

	private boolean					twoWay			= false;

	private SoapVersion	version			= SoapVersion.VERSION_11;

	private BindingStyle				style			= BindingStyle.RPC;

	public WsBinding(QualifiedName qn_Name)
	{
		super(qn_Name);
	}

	private final void addOperation(Operation wsOp_Operation)
	{
		if (operations == null)
			operations = new LinkedList<Operation>();
		operations.add(wsOp_Operation);
	}

	// Déchiffrement XOR des chaînes de la classe (clé de 5 caractères).
	private static String decrypt(char[] chcod)
	{
		char chcod_p[] = chcod;
		int l = chcod_p.length;
		for (int i = 0; l > i; i++)
			chcod_p[i] = (char) (chcod_p[i] ^ "U\u001f\u0007 ;".charAt(i % 5));
		return new String(chcod_p).intern();
	}

	private static char[] prepareBuffer(String s) {
		char[] cod_p = s.toCharArray();
		if (cod_p.length == 1)
			cod_p[0] ^= 59;
		return cod_p;
	}

	final void setHandler(OperationTable wsOpTable_Table)
	{
		handler = wsOpTable_Table;
	}

	final void setVersion(SoapVersion v_Version)
	{
		version = v_Version;
	}

	final void setStyle(String s_Style)
	{
		if (s_Style != null)
		{
			BindingStyle bindingStyle;
			if (s_Style.equalsIgnoreCase(DOCUMENT_STYLE))
			{
				bindingStyle = BindingStyle.DOCUMENT;
			}
			else
			{
				DebugLog
						.assertTrue(s_Style.equalsIgnoreCase(RPC_STYLE),
								ASSERT_MESSAGE);
				bindingStyle = BindingStyle.RPC;
			}
			style = bindingStyle;
		}
	}

	final void setTwoWay(boolean twoWay)
	{
		this.twoWay = twoWay;
	}

	final Operation createOperation(String name)
	{
		Operation op = new Operation(name);
		op.setBinding(this);
		addOperation(op);
		return op;
	}

	@Override
	public void release()
	{
		super.release();
		handler = null;
		if (operations != null)
		{
			for (Operation op : operations)
				op.release();
			operations.clear();
			operations = null;
		}
	}

	public final Iterator<Operation> iterateOperations()
	{
		if (operations != null)
			return operations.iterator();
		return null;
	}

	public final SoapVersion getVersion()
	{
		return version;
	}

	public BindingStyle getStyle()
	{
		return style;
	}

	public final boolean isTwoWay()
	{
		return twoWay;
	}

	public final OperationTable getHandler()
	{
		return handler;
	}
}
