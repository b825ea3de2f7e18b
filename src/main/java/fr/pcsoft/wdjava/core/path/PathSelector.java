/*
 * Holds a raw path string and turns it lazily into one PropertyPath per part returned by
 * Encoding.split. apply pushes a value through every segment and store pulls every segment into an
 * object; both parse first, so either can be called right after construction. clear empties each
 * segment, then drops the list and the path.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.Encoding;

import java.util.LinkedList;

public class PathSelector implements PathTarget {
		
	private LinkedList<PropertyPath>	segments;
	private boolean						enabled	= true;
	private String						path;

	public PathSelector(String pPath) {
		path = pPath;
	}
	
	/**
	 * Parses on demand, then returns null when pSegment is at or past the segment count.
	 */
	public PropertyPath getSegment(final int pSegment) {
		ensureParsed();
		
		return segments!=null && segments.size()>pSegment ? segments.get(pSegment) : null;		
	}

	@Override
	public void apply(final WDObjet pValue) {
		ensureParsed();
		for (final PropertyPath seg : segments)
			seg.pushValue(pValue);
	}
		
	@Override
	public void setEnabled(final boolean pValue) {
		enabled = pValue;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Compares accent- and case-insensitively and adds a leading ':' when only the path has one:
	 * path ":Foo.bar" matches "foo", since the next char is '.', but not "fo"; an empty prefix
	 * always matches.
	 */
	@Override
	public boolean matches(final String pPrefix) {
		if (Encoding.isEmpty(pPrefix))
			return true;
		
		final char		TYPE_SEP = ':';
		final String	prefix	= Encoding.normalize(pPrefix, Encoding.IGNORE_CASE | Encoding.IGNORE_ACCENTS, 0);
		final String	thepath	= Encoding.normalize(path, Encoding.IGNORE_CASE | Encoding.IGNORE_ACCENTS, 0);
		//Il est possible que l'un des préfixe n'ait pas le type nul (ou foo).prop et :prop
		final String p = (prefix.charAt(0) != TYPE_SEP && thepath.startsWith(":")) ? TYPE_SEP + prefix : prefix;
		if (thepath.equals(p))
			return true;
		
		if (thepath.startsWith(p)) {
			final char c = thepath.charAt(p.length());
			return '.' == c || TYPE_SEP == c;
		}
		return false;		
	}
	

	@Override
	public String getPath() {		
		return path;
	}
	
	@Override
	public void store(WDObjet selectedObject) {
		ensureParsed();
		for (PropertyPath seg : segments)
			seg.pullValue(selectedObject);
	}

	/**
	 * Always returns the shared PLACEHOLDER and reads nothing from the segments.
	 */
	@Override
	public WDObjet getValue() {
		return PathTarget.PLACEHOLDER;
	}

	@Override
	public void clear() {
		path=null;
		if (null!=segments) {
			for (final PropertyPath seg : segments)
				seg.clear();
			segments.clear();
			segments=null;
		}		
	}
	
	/**
	 * Only a null list triggers a parse, so parsing happens at most once; the selector disables
	 * itself when the split yields no parts.
	 */
	public void ensureParsed() {
		if (null==segments) {
			segments=new LinkedList<PropertyPath>();
			final String[] parts = Encoding.split(path);
			for (final String part:parts)
				segments.add(new PropertyPath(part));
			setEnabled(!segments.isEmpty());
		}
	}	
}
