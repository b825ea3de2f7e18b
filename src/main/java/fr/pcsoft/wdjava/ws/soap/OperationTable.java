package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

public class OperationTable
	extends WsComponent
{
	private Map<String, PortOperation>	entriesByName	= null;

	private boolean					strict			= false;

	public OperationTable(QualifiedName qn_Name)
	{
		super(qn_Name);
	}

	private final void putEntry(PortOperation g_Group)
	{
		if (entriesByName == null)
			entriesByName = new HashMap<String, PortOperation>();
		entriesByName.put(g_Group.getName(), g_Group);
	}

	final PortOperation createEntry(String gs_Name)
	{
		PortOperation gmtr_param = new PortOperation(gs_Name);
		gmtr_param.setTable(this);
		putEntry(gmtr_param);
		return gmtr_param;
	}

	public PortOperation findEntry(String s_Name, BindingInput dt_Doc, BindingOutput bts_Bts)
	{
		PortOperation gmtr_found = null;
		if (entriesByName != null)
		{
			String s_VName;
			BindingInput qn_VName;
			BindingOutput qn_OutName;
			for (PortOperation gmtr_param : entriesByName.values())
			{
				s_VName = gmtr_param.getName();
				if (s_VName.equals(s_Name))
				{
					// On vérifie l'entrée : un nom vide vaut le nom par défaut.
					if (dt_Doc != null)
					{
						if (((qn_VName = gmtr_param.getInput()) == null)
								|| !(dt_Doc.getName()
										.equals(qn_VName.getName()))
								&& (!qn_VName.getName().equals("")
										|| !dt_Doc.getName().equals(gmtr_param
												.getDefaultInputName())))
							continue;
					}
					// Idem pour la sortie.
					if (bts_Bts != null)
					{
						if (((qn_OutName = gmtr_param.getOutput()) == null)
								|| !(bts_Bts.getName()
										.equals(qn_OutName.getName()))
								&& (!qn_OutName.getName().equals("")
										|| !bts_Bts.getName()
												.equals(gmtr_param
														.getDefaultOutputName())))
						{
							continue;
						}
					}
					// On a trouvé !
					gmtr_found = gmtr_param;
					break;
				}
			}
		}
		return gmtr_found;
	}

	final void setStrict(boolean b_Strict)
	{
		strict = b_Strict;
	}

	@Override
	public void release()
	{
		super.release();
		if (entriesByName != null)
		{
			for (PortOperation element : entriesByName.values())
				element.release();
			entriesByName.clear();
			entriesByName = null;
		}
	}

	public final boolean isStrict()
	{
		return strict;
	}
}
