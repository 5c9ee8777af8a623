// Stand-in for Firebase's ComponentFactory.
package s9;

public interface e {
    Object a(c_2 container);
}
