/*
 * Maps XSD simple type names to the recognised types. Exact names match first; integer, short and
 * byte map to INTEGER, float to DOUBLE, and any other name, null included, falls back to STRING.
 * toString returns the XSD name, which the marshals use to register mappings.
 */
package fr.pcsoft.wdjava.ws.a.schema;

/**
 * Types simples XML Schema reconnus, sous leur nom XSD.
 */
public enum DataType
{
	STRING("string"), INTEGER("int"), DECIMAL("decimal"), DOUBLE("double"), DATE_TIME("dateTime"), DATE("date"), TIME("time"), LONG("long"),
	BOOLEAN("boolean"), BASE_64("base64Binary"), BASE_64_2("base64"), DURATION("duration");

	private final String xsdName;

	private DataType(String name)
	{
		xsdName = name;
	}

	public static DataType getTypeFromString(String name)
	{
		for (DataType type : values())
		{
			if (type.xsdName.equals(name))
				return type;
		}
		if ("integer".equals(name) || "short".equals(name) || "byte".equals(name))
			return INTEGER;
		return "float".equals(name) ? DOUBLE : STRING;
	}

	@Override
	public String toString()
	{
		return xsdName;
	}
}
