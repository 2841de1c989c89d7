/**
 * A mutable box holding a single public int field, x.
 */
public class Number 
{
	public int x;
}
