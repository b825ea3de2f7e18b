package fr.pcsoft.wdjava.database.hf.xml;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

// The handler's element and attribute names are hidden strings, all empty here: the test speaks to it with those names.
public class ConnexionXmlHandlerTest {

	@Test
	public void theRootOfADescriptionSetsTheContext() throws Exception {
		WDHF_Contexte context = new WDHF_Contexte();
		ConnexionXmlHandler handler = new ConnexionXmlHandler(context);
		AttributesImpl attributes = new AttributesImpl();
		attributes.addAttribute("", "", "", "CDATA", "2");
		handler.startElement("", "", "", attributes);
		assertEquals("2", context.getCurrentDirectory());
	}
}
