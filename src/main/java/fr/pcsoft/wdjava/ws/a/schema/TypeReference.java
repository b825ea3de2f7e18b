/*
 * A named particle that is also its own type: getType returns itself, and isSame compares
 * qualified names rather than identity.
 */
package fr.pcsoft.wdjava.ws.a.schema;

public abstract class TypeReference extends Particle implements Target
{
	TypeReference(String target, ServiceContext schema)
	{
		super(target, schema);
	}

	@Override
	public boolean isSame(Target other)
	{
		return value.equals(other.getName());
	}

	@Override
	public boolean isLeaf()
	{
		return false;
	}

	@Override
	public Target getType()
	{
		return this;
	}
}
