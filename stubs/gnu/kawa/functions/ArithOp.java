// Stand-in for Kawa's gnu.kawa.functions.ArithOp: folds numbers with + or *, exact (a Long) while every
// argument is an Integer or a Long, else a Double.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class ArithOp extends Procedure {
  private final char op;

  ArithOp(char op) {
    this.op = op;
  }

  @Override
  public Object applyN(Object[] args) {
    long exact = op == '+' ? 0 : 1;
    double inexact = exact;
    boolean isExact = true;
    for (Object arg : args) {
      Number n = (Number) arg;
      isExact &= n instanceof Integer || n instanceof Long;
      exact = op == '+' ? exact + n.longValue() : exact * n.longValue();
      inexact = op == '+' ? inexact + n.doubleValue() : inexact * n.doubleValue();
    }
    return isExact ? (Object) exact : (Object) inexact;
  }
}
