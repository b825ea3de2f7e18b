/*
 * Indexes port operations by name and finds the one that matches a name plus optional input and
 * output bindings; a null binding argument skips the check for that side. Entries are created only
 * through createEntry, which links each one to this table.
 */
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

	private final void putEntry(PortOperation entry)
	{
		if (entriesByName == null)
			entriesByName = new HashMap<String, PortOperation>();
		// Keyed by name, so creating a second entry with an existing name replaces the first one
		// in the map.
		entriesByName.put(entry.getName(), entry);
	}

	final PortOperation createEntry(String s_Name)
	{
		PortOperation entry = new PortOperation(s_Name);
		entry.setTable(this);
		putEntry(entry);
		return entry;
	}

	public PortOperation findEntry(String s_Name, BindingInput input, BindingOutput output)
	{
		PortOperation found = null;
		if (entriesByName != null)
		{
			String entryName;
			BindingInput entryInput;
			BindingOutput entryOutput;
			for (PortOperation entry : entriesByName.values())
			{
				entryName = entry.getName();
				if (entryName.equals(s_Name))
				{
					// On vérifie l'entrée : un nom vide vaut le nom par défaut.
					if (input != null)
					{
						// Passes when the binding names are equal, or when the entry's input is
						// unnamed and the requested name equals the entry's default input name.
						// For example, an unnamed entry input whose default name is quoteRequest
						// accepts an input named quoteRequest but not one named quoteReply.
						if (((entryInput = entry.getInput()) == null)
								|| !(input.getName()
										.equals(entryInput.getName()))
								&& (!entryInput.getName().equals("")
										|| !input.getName().equals(entry
												.getDefaultInputName())))
							continue;
					}
					// Idem pour la sortie.
					if (output != null)
					{
						if (((entryOutput = entry.getOutput()) == null)
								|| !(output.getName()
										.equals(entryOutput.getName()))
								&& (!entryOutput.getName().equals("")
										|| !output.getName()
												.equals(entry
														.getDefaultOutputName())))
						{
							continue;
						}
					}
					// On a trouvé !
					found = entry;
					break;
				}
			}
		}
		return found;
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
