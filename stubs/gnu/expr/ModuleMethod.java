// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a ModuleBody. A call asks the module's
// matchN, then runs applyN with what the match stored.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  public final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    CallContext ctx = new CallContext();
    int refused =
        args.length == 0
            ? module.match0(this, ctx)
            : args.length == 1 ? module.match1(this, args[0], ctx) : module.matchN(this, args, ctx);
    if (refused != 0) {
      throw new IllegalArgumentException("call to " + name + " with " + args.length + " arguments refused");
    }
    switch (ctx.pc) {
      case 0:
        return module.apply0(this);
      case 1:
        return module.apply1(this, ctx.value1);
      default:
        return module.applyN(this, ctx.values);
    }
  }
}
