// Stand-in for Kawa's gnu.kawa.functions.MultiplyOp: $St is Scheme's *.
package gnu.kawa.functions;

public class MultiplyOp extends ArithOp {
  public static final MultiplyOp $St = new MultiplyOp();

  MultiplyOp() {
    super('*');
  }
}
