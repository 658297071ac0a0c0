// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): the primitives, component
// calls and control forms that the screen's compiled blocks use. Lists are 1-based LLists; globals and
// components are looked up in the active Form.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 1, "yail-list-get-item", 8194);
  public static final ModuleMethod yail$Mnlist$Mnset$Mnitem$Ex = new ModuleMethod($instance, 2, "yail-list-set-item!", 12291);
  public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 3, "yail-list-length", 4097);
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 4, "yail-list-add-to-list!", -4095);
  public static final ModuleMethod yail$Mndivide = new ModuleMethod($instance, 5, "yail-divide", 8194);
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 6, "yail-equal?", 8194);
  public static final ModuleMethod yail$Mnnot$Mnequal$Qu = new ModuleMethod($instance, 7, "yail-not-equal?", 8194);
  public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, 8, "yail-not", 4097);
  public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 9, "get-property", 8194);
  public static final ModuleMethod string$Mnsplit$Mnat$Mnspaces = new ModuleMethod($instance, 10, "string-split-at-spaces", 4097);
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 11, "make-yail-list", -4096);
  private static final Object NON_COERCIBLE = new Object();

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      case 1:
        // An index outside 1 to the size throws IndexOutOfBoundsException in this stub, unlike App
        // Inventor, which signals a runtime error naming the item number and the list length.
        return ((List<?>) args[0]).get(((Number) args[1]).intValue() - 1);
      case 2:
        ((List<Object>) args[0]).set(((Number) args[1]).intValue() - 1, args[2]);
        return Values.empty;
      case 3:
        return ((List<?>) args[0]).size();
      case 4:
        for (int i = 1; i < args.length; i++) {
          ((List<Object>) args[0]).add(args[i]);
        }
        return Values.empty;
      case 5:
        return ((Number) args[0]).doubleValue() / ((Number) args[1]).doubleValue();
      case 6:
        return isYailEqual(args[0], args[1]);
      case 7:
        return !isYailEqual(args[0], args[1]);
      case 8:
        return !(Boolean) args[0];
      case 9:
        return invokeComponent(coerceToComponent(args[0]), args[1], new Object[0]);
      case 10:
        String trimmed = args[0].toString().trim();
        return trimmed.isEmpty() ? new LList() : makeYailList(trimmed.split("\\s+"));
      case 11:
        return makeYailList(args);
      default:
        return super.applyN(method, args);
    }
  }

  @Override
  public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
    ctx.values = args;
    ctx.proc = method;
    ctx.pc = 5;
    return 0;
  }

  static LList makeYailList(Object[] items) {
    LList list = new LList();
    Collections.addAll(list, items);
    return list;
  }

  // Numbers, and texts that read as numbers, are equal by value; anything else by equals.
  static boolean isYailEqual(Object x1, Object x2) {
    Object n1 = coerceArg(x1, "number"), n2 = coerceArg(x2, "number");
    return n1 instanceof Number && n2 instanceof Number
        ? ((Number) n1).doubleValue() == ((Number) n2).doubleValue()
        : Objects.equals(x1, x2);
  }

  static Object coerceArg(Object arg, Object type) {
    switch (type.toString()) {
      case "number":
        if (arg instanceof Number) {
          return arg;
        }
        try {
          return Double.valueOf(String.valueOf(arg));
        } catch (NumberFormatException e) {
          return NON_COERCIBLE;
        }
      case "text":
        // A boolean or a list wanted as text is non-coercible in this stub, unlike App Inventor,
        // which turns such values into text.
        return arg instanceof CharSequence || arg instanceof Number ? getDisplayRepresentation(arg) : NON_COERCIBLE;
      case "list":
        return arg instanceof List ? arg : NON_COERCIBLE;
      case "boolean":
        return arg instanceof Boolean ? arg : NON_COERCIBLE;
      default:
        return arg;
    }
  }

  static Object[] coerceArgs(Object codeblocksName, Object arglist, Object typelist) {
    List<?> args = (List<?>) arglist, types = (List<?>) typelist;
    Object[] coerced = new Object[args.size()];
    for (int i = 0; i < coerced.length; i++) {
      if ((coerced[i] = coerceArg(args.get(i), types.get(i))) == NON_COERCIBLE) {
        signalRuntimeError(
            strings.stringAppend("The operation ", codeblocksName, " cannot accept the arguments: ", getDisplayRepresentation(arglist)),
            strings.stringAppend("Bad arguments to ", codeblocksName));
      }
    }
    return coerced;
  }

  public static Object callYailPrimitive(Object prim, Object arglist, Object typelist, Object codeblocksName) throws Throwable {
    return ((Procedure) prim).applyN(coerceArgs(codeblocksName, arglist, typelist));
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  public static Object getDisplayRepresentation(Object object) {
    return String.valueOf(object);
  }

  // Runs the thunks in order until one gives false, and returns what the last one run gave.
  public static Object processAndDelayed$V(Object[] delayedArgs) throws Throwable {
    Object conjunct = Boolean.TRUE;
    for (Object thunk : delayedArgs) {
      if ((conjunct = ((Procedure) thunk).apply0()) == Boolean.FALSE) {
        break;
      }
    }
    return conjunct;
  }

  public static Object yailForRange(Object body, Object start, Object end, Object step) throws Throwable {
    // This stub only counts upward, looping while i <= end, unlike App Inventor, where a negative
    // step counts down from start to end.
    for (Object i = start; Scheme.numLEq.apply2(i, end) != Boolean.FALSE; i = AddOp.$Pl.apply2(i, step)) {
      ((Procedure) body).apply1(i);
    }
    return Values.empty;
  }

  public static Object yailForEach(Object body, Object yailList) throws Throwable {
    // A value that is not a java.util.List throws ClassCastException in this stub, unlike App
    // Inventor, which signals a runtime error for a non-list.
    for (Object item : (List<?>) yailList) {
      ((Procedure) body).apply1(item);
    }
    return Values.empty;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) {
    return Form.getActiveForm().lookupInFormEnvironment(name, defaultValue);
  }

  static Object coerceToComponent(Object component) {
    return component instanceof SimpleSymbol ? lookupGlobalVarInCurrentFormEnvironment(component, $Stthe$Mnnull$Mnvalue$St) : component;
  }

  // Calls the component's method of that name and arity; App Inventor names getters and setters after
  // the property. Numbers meet int parameters as ints; a boolean result comes back as Boolean.TRUE or
  // Boolean.FALSE, since reflection boxes it anew and the blocks test false by identity.
  static Object invokeComponent(Object component, Object name, Object[] args) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name.toString()) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          if (types[i] == int.class) {
            args[i] = ((Number) args[i]).intValue();
          }
        }
        Object result = method.invoke(component, args);
        return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
      }
    }
    throw new NoSuchMethodException(component.getClass().getSimpleName() + "." + name);
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object arglist, Object typelist) throws Throwable {
    return invokeComponent(coerceToComponent(componentName), methodName, coerceArgs(methodName, arglist, typelist));
  }

  public static Object setAndCoercePropertyAndCheck$Ex(
      Object possibleComponent, Object compType, Object propName, Object propertyValue, Object propertyType) throws Throwable {
    Object component = coerceToComponent(possibleComponent);
    if (!component.getClass().getSimpleName().equals(compType.toString())) {
      return signalRuntimeError(
          strings.stringAppend("Property setter was expecting a ", compType, " component but got a ", component.getClass().getSimpleName(), " instead."),
          "Problem with application");
    }
    return invokeComponent(component, propName, coerceArgs(propName, LList.list1(propertyValue), propertyType));
  }
}
