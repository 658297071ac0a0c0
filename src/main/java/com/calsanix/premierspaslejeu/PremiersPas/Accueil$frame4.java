/*
 * Builds wrapped lines of text from a list of strings and draws the lines one below another on a
 * component. appendOrSetItem receives an index into $temp and adds that string's length to the
 * running counter $compteur. It then either joins the string onto the last entry of $Liste or adds
 * it as a new entry. lambda55proc draws one entry at the current $EcrireY and then advances
 * $EcrireY by a step scaled by $Taille. Both procedures are one-argument ModuleMethods (selectors
 * 7 and 8) and share state across calls through this frame's fields.
 */
package com.calsanix.premierspaslejeu.PremiersPas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Accueil$frame4 extends ModuleBody {
  /**
   * $temp is the source list of strings and $Liste the lines built so far. $compteur is the
   * running character count, checked against $Linewidth per line; $EcrireY is the position for the
   * next draw, and $Taille sets the line step. Any of these holding a Package value is treated as
   * unbound and raises an 'Unbound Variable' runtime error when read.
   */
  Object $EcrireY, $Linewidth, $Liste, $Taille, $compteur, $temp;

  // Either appends the word to the last line of $Liste or starts a new line with it.
  Object appendOrSetItem(Object number) throws Throwable {
    // A new frame per call keeps this call's index visible to the two delayed tests. staticLink
    // lets those tests read this frame's counter, width and list.
    Accueil$frame4$1frame5 $frame5 = new Accueil$frame4$1frame5();
    $frame5.staticLink = this;
    $frame5.$number = number;
    // Adds Lit44 plus the length of the selected string to $compteur. This happens before the
    // tests, so the string being placed already counts against the bound. The counter runs across
    // all lines and is not reset here; instead the bound grows, because it multiplies $Linewidth
    // by the current number of entries.
    $compteur =
        runtime.callYailPrimitive(
            AddOp.$Pl,
            LList.list3(
                this.$compteur instanceof Package
                    ? runtime.signalRuntimeError(
                        strings.stringAppend(
                            "The variable ",
                            runtime.getDisplayRepresentation(Accueil.Lit217),
                            " is not bound in the current context"),
                        "Unbound Variable")
                    : $compteur,
                Accueil.Lit44,
                runtime.callYailPrimitive(
                    strings.string$Mnlength,
                    LList.list1(
                        runtime.callYailPrimitive(
                            runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(
                                $temp instanceof Package
                                    ? runtime.signalRuntimeError(
                                        strings.stringAppend(
                                            "The variable ",
                                            runtime.getDisplayRepresentation(Accueil.Lit218),
                                            " is not bound in the current context"),
                                        "Unbound Variable")
                                    : this.$temp,
                                $frame5.$number instanceof Package
                                    ? runtime.signalRuntimeError(
                                        strings.stringAppend(
                                            "The variable ",
                                            runtime.getDisplayRepresentation(Accueil.Lit219),
                                            " is not bound in the current context"),
                                        "Unbound Variable")
                                    : $frame5.$number),
                            Accueil.Lit220,
                            "select list item")),
                    Accueil.Lit221,
                    "length")),
            Accueil.Lit222,
            "+");
    // If neither test returns Boolean.FALSE, the item at position length($Liste), the last line,
    // is replaced by its text, a space, then the string; $Liste must already hold a line for this
    // branch. Otherwise the string is added as a new entry, which raises the next bound by
    // $Linewidth. Example: with $Linewidth 20 and 2 entries the bound is 40, so a counter of 43
    // starts a third entry and the bound becomes 60. An index equal to Lit44 always starts a new
    // entry.
    return runtime.processAndDelayed$V(
                new Object[] {$frame5.lambda$Fn52, $frame5.lambda$Fn53})
            != Boolean.FALSE
        ? runtime.callYailPrimitive(
            runtime.yail$Mnlist$Mnset$Mnitem$Ex,
            LList.list3(
                $Liste instanceof Package
                    ? runtime.signalRuntimeError(
                        strings.stringAppend(
                            "The variable ",
                            runtime.getDisplayRepresentation(Accueil.Lit170),
                            " is not bound in the current context"),
                        "Unbound Variable")
                    : this.$Liste,
                runtime.callYailPrimitive(
                    runtime.yail$Mnlist$Mnlength,
                    LList.list1(
                        this.$Liste instanceof Package
                            ? runtime.signalRuntimeError(
                                strings.stringAppend(
                                    "The variable ",
                                    runtime.getDisplayRepresentation(Accueil.Lit170),
                                    " is not bound in the current context"),
                                "Unbound Variable")
                            : this.$Liste),
                    Accueil.Lit228,
                    "length of list"),
                runtime.callYailPrimitive(
                    strings.string$Mnappend,
                    LList.list3(
                        runtime.callYailPrimitive(
                            runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(
                                this.$Liste instanceof Package
                                    ? runtime.signalRuntimeError(
                                        strings.stringAppend(
                                            "The variable ",
                                            runtime.getDisplayRepresentation(Accueil.Lit170),
                                            " is not bound in the current context"),
                                        "Unbound Variable")
                                    : this.$Liste,
                                runtime.callYailPrimitive(
                                    runtime.yail$Mnlist$Mnlength,
                                    LList.list1(
                                        this.$Liste instanceof Package
                                            ? runtime.signalRuntimeError(
                                                strings.stringAppend(
                                                    "The variable ",
                                                    runtime.getDisplayRepresentation(Accueil.Lit170),
                                                    " is not bound in the current context"),
                                                "Unbound Variable")
                                            : this.$Liste),
                                    Accueil.Lit229,
                                    "length of list")),
                            Accueil.Lit230,
                            "select list item"),
                        " ",
                        runtime.callYailPrimitive(
                            runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(
                                this.$temp instanceof Package
                                    ? runtime.signalRuntimeError(
                                        strings.stringAppend(
                                            "The variable ",
                                            runtime.getDisplayRepresentation(Accueil.Lit218),
                                            " is not bound in the current context"),
                                        "Unbound Variable")
                                    : this.$temp,
                                $frame5.$number instanceof Package
                                    ? runtime.signalRuntimeError(
                                        strings.stringAppend(
                                            "The variable ",
                                            runtime.getDisplayRepresentation(Accueil.Lit219),
                                            " is not bound in the current context"),
                                        "Unbound Variable")
                                    : $frame5.$number),
                            Accueil.Lit231,
                            "select list item")),
                    Accueil.Lit232,
                    "join")),
            Accueil.Lit233,
            "replace list item")
        : runtime.callYailPrimitive(
            runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
            LList.list2(
                this.$Liste instanceof Package
                    ? runtime.signalRuntimeError(
                        strings.stringAppend(
                            "The variable ",
                            runtime.getDisplayRepresentation(Accueil.Lit170),
                            " is not bound in the current context"),
                        "Unbound Variable")
                    : this.$Liste,
                runtime.callYailPrimitive(
                    runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(
                        this.$temp instanceof Package
                            ? runtime.signalRuntimeError(
                                strings.stringAppend(
                                    "The variable ",
                                    runtime.getDisplayRepresentation(Accueil.Lit218),
                                    " is not bound in the current context"),
                                "Unbound Variable")
                            : this.$temp,
                        $frame5.$number instanceof Package
                            ? runtime.signalRuntimeError(
                                strings.stringAppend(
                                    "The variable ",
                                    runtime.getDisplayRepresentation(Accueil.Lit219),
                                    " is not bound in the current context"),
                                "Unbound Variable")
                            : $frame5.$number),
                    Accueil.Lit234,
                    "select list item")),
            Accueil.Lit235,
            "add items to list");
  }

  // Draws the item on the Lit26 component, then moves $EcrireY down by one line.
  public void lambda55proc(Object item) throws Throwable {
    // Calls method Lit51 of component Lit26 with three arguments: the item, Lit26's Lit52 property
    // divided by Lit53, and the current $EcrireY. The draw comes before the advance, so the first
    // item uses whatever $EcrireY held on entry.
    runtime.callComponentMethod(
        Accueil.Lit26,
        Accueil.Lit51,
        LList.list3(
            item instanceof Package
                ? runtime.signalRuntimeError(
                    strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(Accueil.Lit141),
                        " is not bound in the current context"),
                    "Unbound Variable")
                : item,
            runtime.callYailPrimitive(
                runtime.yail$Mndivide,
                LList.list2(runtime.get$Mnproperty.apply2(Accueil.Lit26, Accueil.Lit52), Accueil.Lit53),
                Accueil.Lit242,
                "yail-divide"),
            $EcrireY instanceof Package
                ? runtime.signalRuntimeError(
                    strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(Accueil.Lit135),
                        " is not bound in the current context"),
                    "Unbound Variable")
                : $EcrireY),
        Accueil.Lit243);
    // Adds Lit44 times $Taille to $EcrireY, so the gap between items scales with $Taille. The new
    // value stays in the field for the next call.
    $EcrireY =
        runtime.callYailPrimitive(
            AddOp.$Pl,
            LList.list2(
                $EcrireY instanceof Package
                    ? runtime.signalRuntimeError(
                        strings.stringAppend(
                            "The variable ",
                            runtime.getDisplayRepresentation(Accueil.Lit135),
                            " is not bound in the current context"),
                        "Unbound Variable")
                    : this.$EcrireY,
                runtime.callYailPrimitive(
                    MultiplyOp.$St,
                    LList.list2(
                        Accueil.Lit44,
                        $Taille instanceof Package
                            ? runtime.signalRuntimeError(
                                strings.stringAppend(
                                    "The variable ",
                                    runtime.getDisplayRepresentation(Accueil.Lit210),
                                    " is not bound in the current context"),
                                "Unbound Variable")
                            : this.$Taille),
                    Accueil.Lit244,
                    "*")),
            Accueil.Lit245,
            "+");
  }

  /**
   * Arity 4097 is Kawa's packed form of minimum and maximum one argument, so only single-argument
   * calls match. Selector 7 routes to appendOrSetItem.
   */
  final ModuleMethod lambda$Fn51 = new ModuleMethod(this, 7, null, 4097);
  /**
   * Selector 8 routes to lambda55proc, and Lit149 is passed as this procedure's name.
   */
  final ModuleMethod proc$Fn54 = new ModuleMethod(this, 8, Accueil.Lit149, 4097);

  // Dispatches one-argument calls by selector.
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 7:
        return appendOrSetItem(obj);
      case 8:
        // lambda55proc returns nothing, so the empty multiple-values object is what the caller
        // receives.
        lambda55proc(obj);
        return Values.empty;
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    // Both selectors take one argument. It is saved in value1 and pc is set to 1 so the apply step
    // can find it; unknown selectors go to ModuleBody.
    switch (moduleMethod.selector) {
      case 7:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 8:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, obj, callContext);
    }
  }
}
