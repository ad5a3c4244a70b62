/*
 * Picks a ReflectionFactory once, when the class loads, and routes each static call to it. It
 * tries to load kotlin.reflect.jvm.internal.ReflectionFactoryImpl by name, and falls back to the
 * plain ReflectionFactory when that class is absent or cannot be created. Every static method then
 * delegates to whichever factory was chosen.
 */
package unnamed;

public class Reflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory factory2 = null;
        try {
            // Loading by name lets this class work whether or not the full Kotlin reflection
            // library is on the classpath.
            factory2 = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException unused) {
        } catch (ClassNotFoundException unused2) {
        } catch (InstantiationException unused3) {
        } catch (IllegalAccessException unused4) {
        }
        // Reached with null when any of the four caught exceptions occurred, for example when the
        // class is not on the classpath.
        if (factory2 == null) {
            factory2 = new ReflectionFactory();
        }
        factory = factory2;
    }

    public static KotlinClass b(Class cls) {
        return factory.b(cls);
    }

    public static KotlinPackage c(Class cls) {
        return factory.c(cls, "");
    }

    public static KotlinFunction function(FunctionRef functionReference) {
        factory.a(functionReference);
        // Returns the same reference it was given, after passing it to the factory.
        return functionReference;
    }

    public static String renderLambdaToString(LambdaBase lambda) {
        return factory.d(lambda);
    }

    public static String e(RenderableFunction type) {
        return factory.e(type);
    }
}
