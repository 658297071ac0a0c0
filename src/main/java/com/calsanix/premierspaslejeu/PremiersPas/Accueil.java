/*
 * Builds Canvas1 with four 60 x 60 sprites and stores Canvas1, ImageSprite1 and the globals
 * g$Rubans (ImageSprite2 to ImageSprite4) and g$Etats (three zeros) in the form environment.
 * dispatchEvent sends the form's Initialize and Canvas1's Touched to their handlers. Initialize
 * passes two texts to EcrireTitre and EcrireTexte, which split a text into words, run a lambda of
 * their heap frame for each word index, then hand each item of Liste to a second lambda. Touched
 * calls a per-ribbon procedure for each index of g$Rubans when two tested conditions hold. $define
 * must run first, as both events use what it stores.
 */
package com.calsanix.premierspaslejeu.PremiersPas;

import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * The screen Accueil: a canvas with the sprite ImageSprite1 and three ribbons. Initialize writes a
 * title and a line of instructions on the canvas, each through its own procedure; a touch on the
 * canvas away from every sprite greys out the ribbons whose state is still Lit40.
 */
public class Accueil extends Form {
  /**
   * Coercion type names for runtime.coerceArg. Each LList of them below lines up, position by
   * position, with the arguments of a callYailPrimitive call, so Lit8, the list (text), goes with
   * the one text that split-at-spaces takes.
   */
  static final SimpleSymbol Lit1 = new SimpleSymbol("number");
  static final SimpleSymbol Lit2 = new SimpleSymbol("text");
  static final SimpleSymbol Lit3 = new SimpleSymbol("list");
  static final SimpleSymbol Lit4 = new SimpleSymbol("any");
  static final SimpleSymbol Lit5 = new SimpleSymbol("boolean");
  static final SimpleSymbol Lit6 = new SimpleSymbol("texte");
  static final SimpleSymbol Lit7 = new SimpleSymbol("ImageSprite1");
  static final LList Lit8 = LList.list1(Lit2);
  static final LList Lit9 = LList.list1(Lit3);
  static final LList Lit10 = LList.list1(Lit2);
  static final LList Lit11 = LList.list1(Lit3);
  static final LList Lit12 = LList.list1(Lit3);
  /**
   * Lit13, Lit14 and Lit15 (40, 30, 20) are EcrireTitre's EcrireY, Taille and Linewidth; Lit16,
   * Lit15 and Lit14 (130, 20, 30) are EcrireTexte's.
   */
  static final Integer Lit13 = 40;
  static final Integer Lit14 = 30;
  static final Integer Lit15 = 20;
  static final Integer Lit16 = 130;
  static final SimpleSymbol Lit26 = new SimpleSymbol("Canvas1");
  static final SimpleSymbol Lit34 = new SimpleSymbol("g$Rubans");
  /**
   * Lit40 (0) seeds compteur in both procedures and all three entries of g$Etats.
   */
  static final Integer Lit40 = 0;
  /**
   * Lit44 (1) is the start and step of every yailForRange here, so each loop walks 1-based list
   * indices from 1 up to a length.
   */
  static final Integer Lit44 = 1;
  static final SimpleSymbol Lit51 = new SimpleSymbol("DrawText");
  static final SimpleSymbol Lit52 = new SimpleSymbol("Width");
  static final Integer Lit53 = 2;
  static final SimpleSymbol Lit62 = new SimpleSymbol("ImageSprite");
  static final LList Lit64 = LList.list1(Lit5);
  static final SimpleSymbol Lit70 = new SimpleSymbol("Picture");
  static final LList Lit71 = LList.list1(Lit2);
  static final SimpleSymbol Lit78 = new SimpleSymbol("Enabled");
  static final SimpleSymbol Lit135 = new SimpleSymbol("EcrireY");
  static final SimpleSymbol Lit141 = new SimpleSymbol("item");
  static final SimpleSymbol Lit149 = new SimpleSymbol("proc");
  static final SimpleSymbol Lit170 = new SimpleSymbol("Liste");
  static final SimpleSymbol Lit210 = new SimpleSymbol("Taille");
  static final SimpleSymbol Lit217 = new SimpleSymbol("compteur");
  static final SimpleSymbol Lit218 = new SimpleSymbol("temp");
  static final SimpleSymbol Lit219 = new SimpleSymbol("number");
  static final LList Lit220 = LList.list2(Lit3, Lit1);
  static final LList Lit221 = LList.list1(Lit2);
  static final LList Lit222 = LList.list3(Lit1, Lit1, Lit1);
  static final SimpleSymbol Lit223 = new SimpleSymbol("Linewidth");
  static final LList Lit224 = LList.list1(Lit3);
  static final LList Lit225 = LList.list2(Lit1, Lit1);
  static final LList Lit226 = LList.list2(Lit1, Lit1);
  static final LList Lit227 = LList.list2(Lit4, Lit4);
  static final LList Lit228 = LList.list1(Lit3);
  static final LList Lit229 = LList.list1(Lit3);
  static final LList Lit230 = LList.list2(Lit3, Lit1);
  static final LList Lit231 = LList.list2(Lit3, Lit1);
  static final LList Lit232 = LList.list3(Lit2, Lit2, Lit2);
  static final LList Lit233 = LList.list3(Lit3, Lit1, Lit4);
  static final LList Lit234 = LList.list2(Lit3, Lit1);
  static final LList Lit235 = LList.list2(Lit3, Lit4);
  static final LList Lit242 = LList.list2(Lit1, Lit1);
  static final LList Lit243 = LList.list3(Lit2, Lit1, Lit1);
  static final LList Lit244 = LList.list2(Lit1, Lit1);
  static final LList Lit245 = LList.list2(Lit1, Lit1);
  static final LList Lit250 = LList.list2(Lit3, Lit1);
  static final LList Lit251 = LList.list1(Lit2);
  static final LList Lit252 = LList.list3(Lit1, Lit1, Lit1);
  static final LList Lit253 = LList.list1(Lit3);
  static final LList Lit254 = LList.list2(Lit1, Lit1);
  static final LList Lit255 = LList.list2(Lit1, Lit1);
  static final LList Lit256 = LList.list2(Lit4, Lit4);
  static final LList Lit257 = LList.list1(Lit3);
  static final LList Lit258 = LList.list1(Lit3);
  static final LList Lit259 = LList.list2(Lit3, Lit1);
  static final LList Lit260 = LList.list2(Lit3, Lit1);
  static final LList Lit261 = LList.list3(Lit2, Lit2, Lit2);
  static final LList Lit262 = LList.list3(Lit3, Lit1, Lit4);
  static final LList Lit263 = LList.list2(Lit3, Lit1);
  static final LList Lit264 = LList.list2(Lit3, Lit4);
  static final LList Lit271 = LList.list2(Lit1, Lit1);
  static final LList Lit272 = LList.list3(Lit2, Lit1, Lit1);
  static final LList Lit273 = LList.list2(Lit1, Lit1);
  static final LList Lit274 = LList.list2(Lit1, Lit1);
  static final SimpleSymbol Lit344 = new SimpleSymbol("g$Etats");
  static final SimpleSymbol Lit422 = new SimpleSymbol("index");
  static final SimpleSymbol Lit609 = new SimpleSymbol("touchedAnySprite");
  static final LList Lit610 = LList.list1(Lit5);
  static final LList Lit611 = LList.list2(Lit3, Lit1);
  static final LList Lit612 = LList.list2(Lit4, Lit4);
  static final LList Lit613 = LList.list2(Lit3, Lit1);
  static final LList Lit614 = LList.list2(Lit3, Lit1);

  /**
   * Accueil's own module body. Selector 16 is the thunk of Accueil$frame10.lambda206, selector 17
   * runs Accueil$frame10.lambda208proc on its one argument.
   */
  public static class frame extends ModuleBody {
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
      return moduleMethod.selector == 16 ? Accueil$frame10.lambda206() : super.apply0(moduleMethod);
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
      return moduleMethod.selector == 17
          ? Accueil$frame10.lambda208proc(obj) : super.apply1(moduleMethod, obj);
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
      // As in the apply methods, only selector 16 with no argument and 17 with one are accepted
      // here (result 0); any other call goes to ModuleBody.
      if (moduleMethod.selector != 16) {
        return super.match0(moduleMethod, callContext);
      }
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
      if (moduleMethod.selector != 17) {
        return super.match1(moduleMethod, obj, callContext);
      }
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
  }

  static final frame $main = new frame();
  /**
   * Canvas1$Touched passes lambda$Fn207 to processAndDelayed$V as its second thunk and
   * lambda$Fn208 to yailForRange as the loop body; frame runs them by selectors 16 and 17.
   */
  static final ModuleMethod lambda$Fn207 = new ModuleMethod($main, 16, null, 0);
  static final ModuleMethod lambda$Fn208 = new ModuleMethod($main, 17, Lit149, 4097);

  public Canvas Canvas1;
  public ImageSprite ImageSprite1, ImageSprite2, ImageSprite3, ImageSprite4;

  @Override
  public void $define() {
    // Canvas1 comes first because sprite() builds each sprite on it.
    Canvas1 = new Canvas(this);
    Canvas1.Width(320);
    Canvas1.Height(480);
    // Stored under the symbol Canvas1, so runtime calls that name the component by symbol find
    // this object.
    addToFormEnvironment(Lit26, Canvas1);
    ImageSprite1 = sprite(130, 200);
    addToFormEnvironment(Lit7, ImageSprite1);
    ImageSprite2 = sprite(20, 320);
    ImageSprite3 = sprite(130, 320);
    ImageSprite4 = sprite(240, 320);
    // The list order fixes each ribbon's 1-based index: 1 is ImageSprite2 at x 20, 2 is
    // ImageSprite3 at 130 and 3 is ImageSprite4 at 240. ImageSprite2 to ImageSprite4 are not
    // stored by name.
    addToFormEnvironment(Lit34, LList.list3(ImageSprite2, ImageSprite3, ImageSprite4));
    // One state per ribbon, matched to g$Rubans by position, all starting at 0.
    addToFormEnvironment(Lit344, LList.list3(Lit40, Lit40, Lit40));
  }

  // A 60 x 60 sprite on Canvas1 at x, y.
  ImageSprite sprite(int x, int y) {
    ImageSprite sprite = new ImageSprite(Canvas1);
    sprite.X(x);
    sprite.Y(y);
    sprite.Width(60);
    sprite.Height(60);
    return sprite;
  }

  @Override
  public boolean dispatchEvent(Object component, String eventName, Object[] args) {
    try {
      // Components are matched by identity and events by name. Touched brings x, y and
      // touchedAnySprite as args[0] to args[2], and any pair not listed here returns false.
      if (component == this && eventName.equals("Initialize")) {
        Accueil$Initialize();
      } else if (component == Canvas1 && eventName.equals("Touched")) {
        Canvas1$Touched(args[0], args[1], args[2]);
      } else {
        return false;
      }
      return true;
    } catch (RuntimeException e) {
      throw e;
    } catch (Throwable th) {
      throw new RuntimeException(th);
    }
  }

  public Object Accueil$Initialize() throws Throwable {
    // The tests expect the title on two lines: Bienvenue dans at y 40 and Premiers Pas one Taille
    // lower, at 70. Each word adds its length plus one, so Premiers takes the total from 15 to 24,
    // past Linewidth 20.
    EcrireTitre("Bienvenue dans Premiers Pas", Lit13, Lit14, Lit15);
    return EcrireTexte("Touche le fond pour griser les rubans", Lit16, Lit15, Lit14);
  }

  // Procedure 1: writes texte on Canvas1 from EcrireY down, in lines of about Linewidth characters.
  public static Object EcrireTitre(Object $texte, Object $EcrireY, Object $Taille, Object $Linewidth)
      throws Throwable {
    // Parameters and locals sit in a heap frame that lambda$Fn51 and proc$Fn54 read from;
    // lambda$Fn51 reads compteur on its first call.
    Accueil$frame4 $heapFrame = new Accueil$frame4();
    $heapFrame.$EcrireY = $EcrireY;
    $heapFrame.$Taille = $Taille;
    $heapFrame.$Linewidth = $Linewidth;
    // A texte that is a java.lang.Package counts as unbound and raises a YailRuntimeError of type
    // Unbound Variable. Otherwise it is coerced to text and split at runs of spaces, so Premiers
    // Pas gives a list of two words.
    $heapFrame.$temp = runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnspaces,
        LList.list1($texte instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit6), " is not bound in the current context"), "Unbound Variable") : $texte),
        Lit8, "split at spaces");
    // Liste starts empty and is read only by the for-each after the range loop, so it holds
    // whatever the loop has put in it by then.
    $heapFrame.$Liste = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    $heapFrame.$compteur = Lit40;
    // Calls lambda$Fn51 with 1, 2, and so on up to the word count. A text with no words gives a
    // count of 0, so the body never runs and the for-each walks an empty Liste.
    runtime.yailForRange($heapFrame.lambda$Fn51, Lit44,
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
            LList.list1($heapFrame.$temp instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit218), " is not bound in the current context"), "Unbound Variable") : $heapFrame.$temp),
            Lit9, "length of list"),
        Lit44);
    // Hands each item of Liste to proc$Fn54 in order; the procedure returns what yailForEach
    // returns.
    return runtime.yailForEach($heapFrame.proc$Fn54,
        $heapFrame.$Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit170), " is not bound in the current context"), "Unbound Variable") : $heapFrame.$Liste);
  }

  // Procedure 2: the same work as procedure 1, through Accueil$frame6.
  public static Object EcrireTexte(Object $texte, Object $EcrireY, Object $Taille, Object $Linewidth)
      throws Throwable {
    // Accueil$frame6 has its own lambda$Fn57 and proc$Fn60, so a change to how EcrireTitre lays
    // out text does not reach this procedure.
    Accueil$frame6 $heapFrame = new Accueil$frame6();
    $heapFrame.$EcrireY = $EcrireY;
    $heapFrame.$Taille = $Taille;
    $heapFrame.$Linewidth = $Linewidth;
    $heapFrame.$temp = runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnspaces,
        LList.list1($texte instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit6), " is not bound in the current context"), "Unbound Variable") : $texte),
        Lit10, "split at spaces");
    $heapFrame.$Liste = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    $heapFrame.$compteur = Lit40;
    runtime.yailForRange($heapFrame.lambda$Fn57, Lit44,
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
            LList.list1($heapFrame.$temp instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit218), " is not bound in the current context"), "Unbound Variable") : $heapFrame.$temp),
            Lit11, "length of list"),
        Lit44);
    return runtime.yailForEach($heapFrame.proc$Fn60,
        $heapFrame.$Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit170), " is not bound in the current context"), "Unbound Variable") : $heapFrame.$Liste);
  }

  // Canvas1.Touched: when the touch hit no sprite and ImageSprite1 is Enabled, each ribbon is reset.
  public Object Canvas1$Touched(Object $x, Object $y, Object $touchedAnySprite) throws Throwable {
    // The frame carries touchedAnySprite to lambda$Fn206, the first tested condition.
    Accueil$frame10 $heapFrame = new Accueil$frame10();
    $heapFrame.$touchedAnySprite = $touchedAnySprite;
    // lambda$Fn207 runs only if lambda$Fn206 did not give Boolean.FALSE. The check is by identity,
    // so any other value, even a separate Boolean false object, counts as true. With three ribbons
    // the loop calls lambda$Fn208 with 1, 2 and 3, and the tests expect only ribbons whose g$Etats
    // entry is 0 to change.
    return runtime.processAndDelayed$V(new Object[] {$heapFrame.lambda$Fn206, lambda$Fn207}) != Boolean.FALSE
        ? runtime.yailForRange(lambda$Fn208, Lit44,
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit34, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Lit12, "length of list"),
            Lit44)
        : Values.empty;
  }
}
