package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.LinkedList;

final class PathParser {

	// Chaines cryptées
	private static final String	encodedStrings[]	= {
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer(""))
	};
	
	final PropertyPath owner;
	
	private WDObjet currentObject;
	
	private boolean sawRoot;

	PathParser(PropertyPath pPath) {
		owner=pPath;
		currentObject=null;
		sawRoot=false;
	}	
	
	// Resolution de la partie du PATH représentant un membre de la classe
	// Cela peut être soit un propriété (si "..") soit un nom d'un élément natif de la collection
	// Soit le nom d'une variable du RootObjet
	// Résolution itérative de la partie du PATH
	private boolean resolveSegment(String pSegment) {
		WDObjet elementParent=null;
		
		if (null!=owner.target) { // -> Si la cible est déjà acquise alors nous somme dans le cas "la racine avait déjà été trouvée" (ex: princ..toto..return, return représente la partie non encore parsé) donc le segment n'est pas le premier
			final PathStep aStep;
			if (sawRoot) {
				final EWDPropriete PROP=EWDPropriete.getPropByName(pSegment);		
				if (null==PROP)
					return false;
				aStep = new PropertyStep(PROP);
				sawRoot = false;
			} else
				aStep = new NamedStep(pSegment);
				
			if (null==owner.steps)
				owner.steps=new LinkedList<PathStep>(); 

			owner.steps.add(aStep);
		} else {
			if (sawRoot)
				return false;
			// On cherche d'abord la cible, sinon un objet intermédiaire dans lequel poursuivre la recherche
			if (null==currentObject) {
				if (null==(elementParent=WDIndirection.rechercherVariable(pSegment, 5)) && null==(currentObject=WDIndirection.rechercherVariable(pSegment, 4)))
					return false;
			} else if (null==(elementParent=WDIndirection.rechercherVariableDans(pSegment, currentObject, 5)) && null==(currentObject=WDIndirection.rechercherVariableDans(pSegment, currentObject, 4))) 
				return false;
			
			if (null!=elementParent)
				owner.target=new WeakReference<WDObjet>(elementParent);			
		}
		return true;		
	}	
	
	private boolean addIndex(String pIndex) throws ParseException {
		try {
			final IndexStep index = new IndexStep(Integer.parseInt(pIndex));
			if (null==owner.steps)
				owner.steps=new LinkedList<PathStep>(); 

			owner.steps.add(index);
		} catch (final NumberFormatException nfe) {
			return false;
		}	
		return true;
	}
	
	// Fonction de décryptage des chaines cryptées
	private static String decodeChars(final char[] pStr) {
		char c;
		for (int i = 0, size = pStr.length; size > i; i++) {
			c=pStr[i];
			switch(i % 5) {
				case 0:
					c^='L';
					break;
				case 1:
					c^=0x7;
					break;
				case 2:
					c^=')';
					break;
				case 3:
					c^=0x17;
					break;
				default:
					c^='o';
					break;
			}
			pStr[i]=c;
		}
        return new String(pStr).intern();
	}

	// Transformation en caractères d'une chaine brute
	private static char[] toCharBuffer(final String pStr) {
		final char[] charbuf = pStr.toCharArray();
		if (charbuf.length == 1)
			charbuf[0] ^= 'o';
		return charbuf;
	}
	
	final void parse(String pPath) throws ParseException {
		final StringBuilder curr=new StringBuilder();
		char currentChar;
		String segment;
		int index=0, end;
		pPath=pPath.trim();
		end=pPath.length();
		while (index<end) {
			currentChar=pPath.charAt(index);
			switch(currentChar) {
				case ':':
				case '.':
					if (currentChar==':' && index==0 || currentChar=='.' && index<end-1 && '.'==pPath.charAt(index+1) && !sawRoot) {
						// ':' initial ignoré, ".." annonce une propriété : le nom en attente est résolu d'abord
						if (currentChar=='.') {
							if (curr.length()>0 && !resolveSegment(segment=curr.toString()))
								throw new ParseException(new StringBuilder().append(encodedStrings[4]).append(segment).append(encodedStrings[5]).toString(), 0);
							curr.setLength(0);
							sawRoot=true;
							++index;
						}
						break;
					}
					if ((segment=curr.toString()).equals("")) {
						if (index>0 && ']'==pPath.charAt(index-1))
							break; // le nom précédant l'indice est déjà résolu
						throw new ParseException(encodedStrings[3], index);
					}
					
					if (!resolveSegment(segment)) { // -> Problème de résolution
						if (currentChar == '.' && null == owner.target) { // -> Possibilité que l'élément d'un objet le membre de la classe s'appelle justement ".." (cas d'une collection de collection)
							curr.append('.');
							break;	//Il n'y a pas de return
						}
						throw new ParseException(new StringBuilder().append(encodedStrings[4]).append(segment).append(encodedStrings[5]).toString(), 0);						
					}
					curr.setLength(0);
					break;
				case '[':
					final int closeIdx;
					if ((closeIdx=pPath.indexOf(']', index+1))<0)
						throw new ParseException(encodedStrings[7], index);
					
					// le nom en attente précède l'indice
					if (curr.length()>0) {
						if (!resolveSegment(segment=curr.toString()))
							throw new ParseException(new StringBuilder().append(encodedStrings[4]).append(segment).append(encodedStrings[5]).toString(), 0);
						curr.setLength(0);
					}
					final String indexString = pPath.substring(index+1, closeIdx); // Ne pas prendre en compte le ']'
					if (!addIndex(indexString)) 
						throw new ParseException(encodedStrings[2], index);					
					index=closeIdx;
					break;
				case '\t':
					if (!resolveSegment(segment=curr.toString())) { // ERREUR
						throw new ParseException(new StringBuilder().append(encodedStrings[4]).append(segment).append(encodedStrings[5]).toString(), 0);							
					}
					curr.setLength(0);
					final String propName=pPath.substring(index+1);
					owner.property=EWDPropriete.getPropByName(propName);
					if (null==owner.property)
						throw new ParseException(new StringBuilder().append(encodedStrings[6]).append(propName).append(encodedStrings[5]).toString(), index);
					return;
				default:
					curr.append(currentChar);		
					break;
			}
			++index;			
		}

		if (!(segment=curr.toString()).equals("") && !resolveSegment(segment)) 
				throw new ParseException(new StringBuilder().append(encodedStrings[4]).append(segment).append(encodedStrings[1]).toString(), pPath.length());
		if (null==owner.target)
			throw new ParseException(encodedStrings[0], pPath.length());	
	}
}
