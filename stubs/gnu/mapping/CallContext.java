// Stand-in for Kawa's gnu.mapping.CallContext: what a module's matchN stores for the call that follows.
package gnu.mapping;

public class CallContext {
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object[] values;
}
