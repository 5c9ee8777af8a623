// Stand-in for Firebase's ComponentContainer, handed to a factory.
package s9;

public interface c_2 {
}
