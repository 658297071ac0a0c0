// Stand-in for Kawa's kawa.lib.strings module: string-length, string-append and stringAppend.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

public class strings extends ModuleBody {
  public static final strings $instance = new strings();
  public static final ModuleMethod string$Mnlength = new ModuleMethod($instance, 1, "string-length", 4097);
  public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 2, "string-append", -4096);

  public static String stringAppend(Object... args) {
    StringBuilder result = new StringBuilder();
    for (Object arg : args) {
      result.append(arg);
    }
    return result.toString();
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      case 1:
        return ((CharSequence) args[0]).length();
      case 2:
        return stringAppend(args);
      default:
        return super.applyN(method, args);
    }
  }

  /**
   * Accepts every call with no type or count check, unlike Kawa's generated matchN, which refuses
   * arguments that don't match the procedure.
   */
  @Override
  public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
    ctx.values = args;
    ctx.proc = method;
    ctx.pc = 5;
    return 0;
  }
}
