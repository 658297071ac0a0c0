/*
 * Sprite helpers that read and write App Inventor component properties through the YAIL runtime.
 * lambda208proc compares one entry of a global list with Lit40 and, on a match, updates the sprite
 * at the same position in a second global list. isNotTouchingAnySprite negates the frame's
 * $touchedAnySprite field. Only isNotTouchingAnySprite can be reached through the selector table:
 * lambda$Fn206 carries selector 15, and apply0 and match0 route that selector to it.
 */
package com.calsanix.premierspaslejeu.PremiersPas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Accueil$frame10 extends ModuleBody {
  /**
   * Flag read by isNotTouchingAnySprite. When it holds a Package value it counts as unbound, and
   * reading it raises an 'Unbound Variable' runtime error instead of giving a result.
   */
  Object $touchedAnySprite;

  /**
   * Reads property Lit78 of component Lit7 and returns its current value as is.
   */
  static Object lambda206() throws Throwable {
    return runtime.get$Mnproperty.apply2(Accueil.Lit7,
        Accueil.Lit78);
  }

  // Resets the sprite at the given index when its entry in the global list matches Lit40.
  public static Object lambda208proc(Object index) throws Throwable {
    // Lit344 and Lit34 are indexed with the same index, so the two lists must stay aligned
    // position by position. A Package index is reported as an unbound variable before any list is
    // read. The test uses yail-equal, and any result other than Boolean.FALSE counts as a match.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(
            runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(
                runtime.lookupGlobalVarInCurrentFormEnvironment(
                    Accueil.Lit344,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                index instanceof Package
                    ? runtime.signalRuntimeError(
                        strings.stringAppend(
                            "The variable ",
                            runtime.getDisplayRepresentation(
                                Accueil.Lit422),
                            " is not bound in the current context"),
                        "Unbound Variable")
                    : index),
            Accueil.Lit611,
            "select list item"),
            Accueil.Lit40),
        Accueil.Lit612, "=") != Boolean.FALSE) {
      // First sets property Lit78 to false on the selected sprite, coerced with Lit64. The sprite
      // is looked up again in Lit34 for each of the two property writes.
      runtime.setAndCoercePropertyAndCheck$Ex(
          runtime.callYailPrimitive(
              runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(
                  runtime.lookupGlobalVarInCurrentFormEnvironment(
                      Accueil.Lit34,
                      runtime.$Stthe$Mnnull$Mnvalue$St),
                  index instanceof Package
                      ? runtime.signalRuntimeError(
                          strings.stringAppend(
                              "The variable ",
                              runtime.getDisplayRepresentation(
                                  Accueil.Lit422),
                              " is not bound in the current context"),
                          "Unbound Variable")
                      : index),
              Accueil.Lit613,
              "select list item"),
          Accueil.Lit62,
          Accueil.Lit78,
          Boolean.FALSE,
          Accueil.Lit64);
      // Then sets property Lit70 to the image name. On a match, the method returns the result of
      // this second write.
      return runtime.setAndCoercePropertyAndCheck$Ex(
          runtime.callYailPrimitive(
              runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(
                  runtime.lookupGlobalVarInCurrentFormEnvironment(
                      Accueil.Lit34,
                      runtime.$Stthe$Mnnull$Mnvalue$St),
                  index instanceof Package
                      ? runtime.signalRuntimeError(
                          strings.stringAppend(
                              "The variable ",
                              runtime.getDisplayRepresentation(
                                  Accueil.Lit422),
                              " is not bound in the current context"),
                          "Unbound Variable")
                      : index),
              Accueil.Lit614,
              "select list item"),
          Accueil.Lit62,
          Accueil.Lit70,
          "RubanModeleGris.png",
          Accueil.Lit71);
    }
    // No match: nothing is changed and the empty multiple-values object is returned.
    return Values.empty;
  }

  Object isNotTouchingAnySprite() throws Throwable {
    // Returns the YAIL logical negation of the flag. The final string names the operation in
    // runtime error messages.
    return runtime.callYailPrimitive(
        runtime.yail$Mnnot,
        LList.list1(
            $touchedAnySprite instanceof Package
                ? runtime.signalRuntimeError(
                    strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(Accueil.Lit609),
                        " is not bound in the current context"),
                    "Unbound Variable")
                : this.$touchedAnySprite),
        Accueil.Lit610,
        "not");
  }

  /**
   * Arity code 0 means no arguments. Selector 15 is the key that apply0 and match0 test.
   */
  final ModuleMethod lambda$Fn206 = new ModuleMethod(this, 15, null, 0);

  // Dispatches zero-argument calls by selector.
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    return moduleMethod.selector == 15
        ? isNotTouchingAnySprite() : super.apply0(moduleMethod);
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    // Accepts a zero-argument call for selector 15 by recording the procedure and setting pc to 0.
    // Returning 0 signals the match, and other selectors fall through to ModuleBody.
    if (moduleMethod.selector == 15) {
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
    return super.match0(moduleMethod, callContext);
  }
}
