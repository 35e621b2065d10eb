/*
 * Appends an object's short class name, an opening brace and its identity hash in hex, such as
 * "Foo{1b6d3586", or "null". Anonymous classes have an empty simple name, so the text after the
 * last dot of the full name is used, such as "Outer$1".
 */
package androidx;

public class ObjectStringHelper {
  public static void appendObjectName(Object object, StringBuilder out) {
    if (object == null) {
      out.append("null");//如果传进来的对象为空
    } else {//否则获取对象的类型
      String simpleClassName = object.getClass().getSimpleName();
      if (simpleClassName == null || simpleClassName.length() <= 0) {
        String className = object.getClass().getName();
        int packageEnd = className.lastIndexOf('.');
        if (packageEnd > 0) {
          simpleClassName = className.substring(packageEnd + 1);
        } else {
          simpleClassName = className;
        }
      }
      out.append(simpleClassName);//将其名称添加到StringBuilder中
      out.append('{');//添加'{'
      out.append(Integer.toHexString(System.identityHashCode(object)));
    }
  }
}
