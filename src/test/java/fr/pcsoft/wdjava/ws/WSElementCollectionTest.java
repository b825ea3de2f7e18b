/*
 * Tests WSElementCollection, the value of a schema element that may repeat. Before each test a
 * schema is built where liste holds any number of item elements, each holding a nom string, and a
 * fresh root entity is created over it. The tests count items, reach them by index, add them one
 * by one or several at a time, copy a collection into another, iterate one, look a collection up
 * again, and reach an item's member through a property path.
 */
package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.path.PathSelector;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ws.a.schema.ComplexElement;
import fr.pcsoft.wdjava.ws.a.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.a.schema.ServiceContext;
import fr.pcsoft.wdjava.ws.soap.ServiceRegistry;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlSchemaUris;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class WSElementCollectionTest {
    /**
     * A new root entity for each test, made in schema() and initialised before any member is read.
     */
    private WDWSEntiteXSD liste;

    /** liste: a sequence of item (maxOccurs unbounded), each item a sequence of nom (xsd:string). */
    @Before
    public void schema() {
        ServiceRegistry registry = new ServiceRegistry();
        ServiceContext schema = registry.addSchema("urn:t");
        schema.setRootPath("urn:t");
        ComplexElement itemType = schema.createComplex("Item", false);
        ElementDecl nom = schema.createElement("nom", false);
        nom.setTypeName(new QualifiedName(XmlSchemaUris.XSD_2001_URI, "string"));
        itemType.accept(nom);
        ComplexElement listType = schema.createComplex("Liste", false);
        ElementDecl item = schema.createElement("item", false);
        item.setType(itemType);
        // The unbounded maximum is what makes getElement("item") return a WSElementCollection in
        // every test.
        item.setMaxOccurs(ElementDecl.UNBOUNDED);
        listType.accept(item);
        ElementDecl root = schema.createElement("liste", true);
        root.setType(listType);
        liste = new WDWSEntiteXSD(registry, root);
        // initValue must run before getElement, so that the members exist.
        liste.initValue();
    }

    private static String nom(WDObjet item) {
        return item.getElement("nom", false).getString();
    }

    @Test
    public void aRepeatedElementIsCountedIndexedAddedToAndIterated() {
        WSElementCollection items = (WSElementCollection) liste.getElement("item", false);
        assertEquals(0, items.getCount());
        // get(1) on the empty collection creates the first item: get counts from 1, as get(2) is
        // the second item below.
        items.get(1).getElement("nom", false).setValeur(new WDChaine("a"));
        // createElement builds an item outside the collection; add puts it in and returns the new
        // count, 2.
        WDObjet second = items.createElement();
        second.getElement("nom", false).setValeur(new WDChaine("b"));
        assertEquals(2, items.add(second, 0));
        assertEquals("b", nom(items.get(2)));
        List<String> noms = new ArrayList<>();
        // The iteration visits the items in order, first "a" then "b".
        IWDParcours parcours = items.createParcours(null, null, null, null, true, false);
        while (parcours.next()) {
            noms.add(nom(parcours.getCurrent()));
        }
        assertEquals(List.of("a", "b"), noms);
    }

    /** Without its cache, the collection finds the appended element, not the template the schema left in front. */
    @Test
    public void anAppendedElementIsFoundAgainPastTheTemplate() {
        ((WSElementCollection) liste.getElement("item", false)).get(1).getElement("nom", false).setValeur(new WDChaine("a"));
        // A second lookup on the entity builds another collection, which still sees the one item
        // set above; getElementAt counts from 0, unlike get.
        WSElementCollection again = (WSElementCollection) liste.getElement("item", false);
        assertEquals(1, again.getCount());
        assertEquals("a", nom(again.getElementAt(0)));
    }

    /** addValues adds every value it is given; copyFrom leaves exactly the source's elements, however many were there. */
    @Test
    public void addedValuesAreAllKeptAndACopyReplacesThem() {
        WSElementCollection items = (WSElementCollection) liste.getElement("item", false);
        WDObjet[] values = new WDObjet[3];
        for (int i = 0; i < values.length; i++) {
            values[i] = items.createElement();
            values[i].getElement("nom", false).setValeur(new WDChaine("abc".substring(i, i + 1)));
        }
        // addValues returns the new count, 3, with "c" last at get(3).
        assertEquals(3, items.addValues(values));
        assertEquals("c", nom(items.get(3)));
        // A second entity over the same registry and root particle, holding values of its own,
        // serves as the source for the copy.
        WDWSEntiteXSD other = new WDWSEntiteXSD(liste.context, liste.getParticle());
        other.initValue();
        WSElementCollection source = (WSElementCollection) other.getElement("item", false);
        source.addValues(values[2], values[0]);
        // copyFrom drops the three items and leaves the source's two, in the source's order: "c",
        // then "a".
        items.copyFrom(source);
        assertEquals(2, items.getCount());
        assertEquals("c", nom(items.get(1)));
        assertEquals("a", nom(items.get(2)));
    }

    /** A property path copies a value into an item's member by the item's index, and reads it back. */
    @Test
    public void aPropertyPathReachesAnItemsMemberByItsIndex() {
        WSElementCollection items = (WSElementCollection) liste.getElement("item", false);
        items.get(1).getElement("nom", false).setValeur(new WDChaine("a"));
        // Declaring the entity as "liste" lets the path's first segment find it.
        WDIndirection.declarerVariable("liste", liste);
        PathSelector selector = new PathSelector("liste.item[2].nom");
        // On a one-item collection, item[2] reaches a second item that takes "b", while item 1
        // keeps "a": path indexes count from 1, as get does.
        selector.apply(new WDChaine("b"));
        assertEquals("a", nom(items.get(1)));
        assertEquals("b", nom(items.get(2)));
        WDChaine lu = new WDChaine();
        // store reads the value at the path back into lu.
        selector.store(lu);
        assertEquals("b", lu.getString());
    }
}
