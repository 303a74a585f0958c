// Stand-in for Google Play services' obfuscated resource holder r5.m_2 (the string id StringResources
// asks the package of). No such resource ships here: 0 makes StringResources fall back to the app package.
package r5;

public final class m_2 {

    public static int a = 0;

    private m_2() {
    }
}
