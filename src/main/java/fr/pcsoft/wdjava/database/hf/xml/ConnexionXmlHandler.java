/*
 * Builds database connection and table descriptions from an XML document through SAX callbacks and
 * hands them to a WDHF_Contexte. startElement sets boolean flags for the open elements and creates
 * a WDHF_Connexion, EntryDescriptor or GroupDescriptor from attributes. characters sends trimmed
 * text to setters chosen by the last tag opened. endElement clears flags and passes finished
 * objects on: connections and entries go to the context, groups go into the enclosing entry.
 * Nothing is handled until the root element opens, and the root's version decides how password
 * text is read.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConnexionXmlHandler extends DefaultHandler
	implements ConnexionListener
{
	/**
	 * Each tag and attribute name is built once at class load by toKeyChars then decrypt, and is
	 * interned, so equal names share one instance.
	 */
	private static final String tagModeOne = decrypt(toKeyChars(""));
	private static final String tagValue = decrypt(toKeyChars(""));
	private static final String tagAlias = decrypt(toKeyChars(""));
	private static final String tagIntB = decrypt(toKeyChars(""));
	private static final String attrB = decrypt(toKeyChars(""));
	private static final String tagSection = decrypt(toKeyChars(""));
	private static final String attrTitle = decrypt(toKeyChars(""));
	private static final String decodeKey = decrypt(toKeyChars(""));
	private static final String tagName = decrypt(toKeyChars(""));
	private static final String tagCount = decrypt(toKeyChars(""));
	private static final String tagIntA = decrypt(toKeyChars(""));
	private static final String tagParam = decrypt(toKeyChars(""));
	private static final String attrA = decrypt(toKeyChars(""));
	private static final String tagHost = decrypt(toKeyChars(""));
	private static final String tagConnection = decrypt(toKeyChars(""));
	private static final String attrCommand = decrypt(toKeyChars(""));
	private static final String attrVersion = decrypt(toKeyChars(""));
	private static final String attrPort = decrypt(toKeyChars(""));
	private static final String attrFlag = decrypt(toKeyChars(""));
	private static final String tagRoot = decrypt(toKeyChars(""));
	private static final String tagNode = decrypt(toKeyChars(""));
	private static final String attrLabel = decrypt(toKeyChars(""));
	private static final String attrOption = decrypt(toKeyChars(""));
	private static final String tagEntry = decrypt(toKeyChars(""));
	private static final String attrName = decrypt(toKeyChars(""));
	private static final String tagGroup = decrypt(toKeyChars(""));
	private static final String tagTitle = decrypt(toKeyChars(""));
	private static final String attrC = decrypt(toKeyChars(""));
	private static final String tagModeTwo = decrypt(toKeyChars(""));
	private static final String tagUser = decrypt(toKeyChars(""));

	/**
	 * Nesting flags, set in startElement and cleared in endElement, which characters uses to
	 * decide which object the current text belongs to.
	 */
	private boolean inRoot = false;
	private boolean inEntry = false;
	private boolean inGroup = false;
	private boolean inConnection = false;
	private boolean inSection = false;
	private boolean inTitle = false;


	/**
	 * Name of the last element opened inside a connection or group; characters dispatches on it.
	 */
	private String currentTag = "";

	private WDHF_Connexion connection = null;
	private EntryDescriptor entry = null;
	private GroupDescriptor group = null;
	/**
	 * Format version read from the root element; it stays 1 unless the root declares one, so
	 * password text is taken as-is by default.
	 */
	private int fileVersion = 1;

	// XOR with a repeating five-character key
	private static String decrypt(char[] value)
	{
		// The key character depends on i % 5, e.g. index 7 gives 7 % 5 = 2 and uses '?'; the array
		// is changed in place.
		for (int i = 0, length = value.length; length > i; ++i)
		{
			char c = value[i];
			switch (i % 5)
			{
			case 0: 
				c = (char)(c ^ '\t');
				break;
			case 1: 
				c = (char)(c ^ 'T');
				break;
			case 2: 
				c = (char)(c ^ '?');
				break;
			case 3: 
				c = (char)(c ^ '[');
				break;
			default: 
				c = (char)(c ^ 'U');
			}
			value[i] = c;
		}
		// Interning is what lets characters compare currentTag to tagNode with ==.
		return new String(value).intern();
	}

	/**
	 * A one-character input gets an extra XOR with the same character decrypt uses in its default
	 * branch; longer inputs pass through unchanged.
	 */
	private static char[] toKeyChars(String value)
	{
		char[] chars = value.toCharArray();
		if (chars.length == 1)
		{
			chars[0] = (char)(chars[0] ^ 'U');
		}
		return chars;
	}

	private String titleValue = "";

	private WDHF_Contexte context = null;

	public ConnexionXmlHandler(WDHF_Contexte fileContext)
	{
		context = fileContext;
	}

	/**
	 * Drops every held reference once parsing is over; currentTag and titleValue become null, so
	 * the handler is not meant for another parse afterwards.
	 */
	public void release()
	{
		currentTag = null;
		connection = null;
		entry = null;
		group = null;
		titleValue = null;
		context = null;
	}

	@Override
	public void characters(char[] text, int start, int length)
		throws SAXException
	{
		// Whitespace-only text, such as indentation between elements, is skipped here.
		String str = new String(text, start, length).trim();
		if (str.equals("")) {
			return;
		}
		if (inRoot)
		{
			if (!inConnection)
			{
				// Group text counts only while an entry and a group are both open and no
				// connection is.
				if (inEntry && inGroup)
				{
					if (inSection && inTitle)
					{
						// reference comparison against the interned tag name
						if (currentTag == tagNode)
						{
							// The component is named by the title's saved name attribute and its
							// flag is the inverse of the text, e.g. "true" gives false; clearing
							// currentTag keeps later text under the same node from adding it
							// again.
							group.addComponent(titleValue, !Boolean.parseBoolean(str));
							currentTag = "";
						}
						return;
					}
					if (currentTag.equals(tagIntA)) {
						// Integer.parseInt throws NumberFormatException on non-numeric text, which
						// ends the parse.
						group.setType(Integer.parseInt(str));
						return;
					}
					if (currentTag.equals(tagIntB)) {
						group.setSize(Integer.parseInt(str));
						return;
					}
					if (currentTag.equals(tagNode)) {
						// Outside a title section the same node tag instead sets the group's
						// optional flag, again inverted.
						group.setOptional(!Boolean.parseBoolean(str));
						return;
					}
					if (currentTag.equals(tagCount)) {
						group.setIndex(Integer.parseInt(str));
					}
				}
			}
			else if (connection != null)
			{
				if (currentTag.equals(tagUser)) {
					connection.setUser(str);
					return;
				}
				if (currentTag.equals(tagName)) {
					connection.setDatabase(str);
					return;
				}
				if (currentTag.equals(tagValue)) {
					// from version 2 on, the value is stored encoded
					String value = fileVersion >= 2 ? Encoding.trim(Encoding.decodeUtf8(TextUtils.decodeXorBase64(str, decodeKey))) : str;
					// For version 2 or above, str is XOR-decoded from Base64 with decodeKey, read
					// as UTF-8 and trimmed; with version 1 it is stored unchanged.
					connection.setPassword(value);
					return;
				}
				if (currentTag.equals(tagHost)) {
					connection.setServer(str);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name)
		throws SAXException
	{
		// On platforms other than Android, the qualified name replaces localName, so all matching
		// below uses qName there.
		if (Platform.getPlatform() != PlatformType.ANDROID) {
			localName = name;
		}
		if (localName.equals(tagRoot)) {
			inRoot = false;
		}
		else if (localName.equals(tagConnection))
		{
			inConnection = false;
			if (connection != null)
			{
				// Clearing the connection makes the next connection element create a new object.
				context.addConnection(connection);
				connection = null;
			}
		}
		else if (localName.equals(tagEntry))
		{
			inEntry = false;
			if (entry != null)
			{
				context.addEntry(entry);
				entry = null;
			}
		}
		else if (localName.equals(tagGroup))
		{
			inGroup = false;
			// The group joins the enclosing entry if one is open; it is cleared either way, so a
			// group with no entry is dropped.
			if (entry != null) {
				entry.addColumn(group);
			}
			group = null;
		}
		else if (localName.equals(tagSection))
		{
			inSection = false;
		}
		else if (localName.equals(tagTitle))
		{
			inTitle = false;
			// Emptying titleValue lets the next title element read its own name attribute, since
			// startElement only reads it when empty.
			titleValue = "";
		}
	}

	@Override
	public void startElement(String ns, String localName, String name, Attributes attrs)
		throws SAXException
	{
		if (Platform.getPlatform() != PlatformType.ANDROID) {
			localName = name;
		}
		if (inRoot)
		{
			// Connection, entry and group elements are recognised only while no connection or
			// group is open; inside those, elements just update currentTag.
			if ((!inConnection) && (!inGroup))
			{
				if (localName.equals(tagConnection))
				{
					if (connection == null)
					{
						// The port attribute must be a decimal integer or parseInt throws.
						connection = new WDHF_Connexion(attrs.getValue(attrName), 
							Integer.parseInt(attrs.getValue(attrPort)));
					}
					inConnection = true;
				}
				else if (localName.equals(tagEntry))
				{
					inEntry = true;
					if (entry == null)
					{
						entry = new EntryDescriptor(attrs.getValue(attrName));
						// A missing label attribute gives an empty SQL name.
						if (attrs.getValue(attrLabel) == null) {
							entry.setSqlName("");
						} else {
							entry.setSqlName(attrs.getValue(attrLabel));
						}
						entry.setCaption(attrs.getValue(attrTitle));
						if (attrs.getValue(attrFlag) != null) {
							// Primary key is true only when the flag attribute is present and
							// empty; when absent the setter is not called.
							entry.setPrimaryKey(attrs.getValue(attrFlag).equals(""));
						}
						if (attrs.getValue(attrOption) != null) {
							entry.setOptions(attrs.getValue(attrOption));
						}
					}
				}
				else if (localName.equals(tagGroup))
				{
					inGroup = true;
					if (group == null) {
						group = new GroupDescriptor(attrs.getValue(attrName));
					}
				}

			}
			else
			{
				currentTag = localName;
				if (inGroup)
				{
					if (localName.equals(tagParam))
					{
						// A non-empty B attribute marks identity and skips the default and
						// not-null settings; otherwise A gives the default value and an empty C
						// means not null.
						if (!attrs.getValue(attrB).equals("")) {
							group.setIdentity(true);
						}
						else
						{
							group.setDefaultValue(attrs.getValue(attrA));
							
							group.setNotNull(attrs.getValue(attrC).equals(""));
						}
					}
					else if (localName.equals(tagSection))
					{
						inSection = true;
					}
					else if (localName.equals(tagTitle))
					{
						inTitle = true;
						// Only the first name seen is kept until the title element closes.
						if (titleValue.equals("")) {
							titleValue = attrs.getValue(attrName);
						}
					}
					else if (currentTag.equals(tagModeOne))
					{
						// The two mode tags set key type 1 and 2 respectively.
						group.setKeyType(1);
					}
					else if (currentTag.equals(tagModeTwo))
					{
						group.setKeyType(2);
					}
				}
			}
		}
		else if (localName.equals(tagRoot))
		{
			// Root opening: any elements before it are ignored; its version and command attributes
			// are read only here.
			inRoot = true;
			String version = attrs.getValue(attrVersion);
			if (version != null) {
				fileVersion = TextUtils.toInt(version);
			}
			String command = attrs.getValue(attrCommand);
			if (command != null) {
				context.setCurrentDirectory(command);
			}
		}
	}
}
