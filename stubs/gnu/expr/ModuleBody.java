// Stand-in for Kawa's gnu.expr.ModuleBody: the body that runs a module's ModuleMethods, chosen by selector.
// As in Kawa, a fixed-arity match or apply that a module does not override goes to matchN or applyN;
// the defaults of those refuse the call.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    return applyN(method, new Object[0]);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    return applyN(method, new Object[] {arg1});
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw new IllegalArgumentException("no procedure " + method.name + " with selector " + method.selector);
  }

  public int match0(ModuleMethod method, CallContext ctx) {
    return matchN(method, new Object[0], ctx);
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return matchN(method, new Object[] {arg1}, ctx);
  }

  public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
    return -1;
  }
}
