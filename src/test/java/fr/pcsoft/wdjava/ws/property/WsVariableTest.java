/*
 * Checks scalar conversions between SOAP text and runtime values, for each schema type that
 * ScalarValue.forType handles. equalsValue reads SOAP text and toWDObjet returns the runtime
 * value. In the other direction, setObject takes a runtime value and getValue or toString give the
 * SOAP form. The tests run under Robolectric.
 */
package fr.pcsoft.wdjava.ws.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.a.schema.DataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WsVariableTest {
    /**
     * forType picks the scalar class for the schema type, and equalsValue then parses the SOAP
     * text into it.
     */
    private static WsVariable read(DataType type, String soapText) {
        WsVariable value = ScalarValue.forType(type);
        value.equalsValue(soapText);
        return value;
    }

    /** SOAP texts read into runtime values, for each XML Schema type the schema maps. */
    @Test
    public void soapValuesBecomeRuntimeValues() {
        assertEquals(42, read(DataType.INTEGER, "42").toWDObjet().getInt());
        assertEquals(2.5, read(DataType.DECIMAL, "2.5").toWDObjet().getDouble(), 0);
        assertTrue(read(DataType.BOOLEAN, "true").toWDObjet().getBoolean());
        assertEquals("hola", read(DataType.STRING, "hola").toWDObjet().getString());
        WsVariable date = read(DataType.DATE, "2024-02-29");
        // The runtime date string drops the separators ("2024-02-29" becomes "20240229"), while
        // getValue keeps the XML form.
        assertEquals("20240229", date.toWDObjet().getString());
        assertEquals("2024-02-29", date.getValue());
        // "13:45:30" becomes "134530000": hours, minutes and seconds, then three digits of
        // milliseconds.
        assertEquals("134530000", read(DataType.TIME, "13:45:30").toWDObjet().getString());
        // For base64, getValue returns the decoded bytes as a byte[].
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) read(DataType.BASE_64, "AQID").getValue());
    }

    @Test
    public void runtimeValuesBecomeSoapValues() {
        WsVariable integer = ScalarValue.forType(DataType.INTEGER);
        integer.setObject(new WDEntier4(7));
        assertEquals(7, integer.getValue());
        WsVariable duration = ScalarValue.forType(DataType.DURATION);
        duration.setObject(new WDDuree(0, 0, 0, 1, 5, 1));
        // The written duration ends with seconds and milliseconds as a three-digit fraction
        // (1.005S).
        assertTrue(duration.toString(), duration.toString().endsWith("1.005S"));
        // With the last argument set to -1, the written text starts with "-P".
        duration.setObject(new WDDuree(0, 0, 0, 1, 5, -1));
        assertTrue(duration.toString(), duration.toString().startsWith("-P"));
    }

    /** The fraction of a second is a fraction: PT1.5S is one and a half seconds; a misplaced unit reads as zero. */
    @Test
    public void durationsFollowTheXmlSchemaForm() {
        assertEquals(1500, ((WDDuree) read(DataType.DURATION, "PT1.5S").toWDObjet()).getDuree());
        // The fraction is read as a decimal, so .05 second is 50 ms and gives 1050, not 1005.
        assertEquals(1050, ((WDDuree) read(DataType.DURATION, "PT1.05S").toWDObjet()).getDuree());
        WDDuree negative = (WDDuree) read(DataType.DURATION, "-P1DT2H").toWDObjet();
        assertTrue(negative.isNegative());
        // Here P1H gives a duration of 0 rather than an hour.
        assertEquals(0, ((WDDuree) read(DataType.DURATION, "P1H").toWDObjet()).getDuree());
    }
}
