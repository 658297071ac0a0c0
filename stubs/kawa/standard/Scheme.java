// Stand-in for Kawa's kawa.standard.Scheme: numLEq is Scheme's <= of two numbers.
package kawa.standard;

import gnu.mapping.Procedure;

public class Scheme {
  public static final Procedure numLEq =
      new Procedure() {
        @Override
        public Object applyN(Object[] args) {
          return ((Number) args[0]).doubleValue() <= ((Number) args[1]).doubleValue();
        }
      };
}
