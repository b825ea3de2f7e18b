package a.a.a;

/**
 * Adapter to ZXing for the obfuscated PDF417 detector (a.a.a.h.c.a_2): ZXing's NotFoundException, as a checked
 * exception.
 */
@SuppressWarnings("serial")
public final class t extends Exception {
}
