// Stand-in for Firebase's ComponentRegistrarProcessor: turns a registrar into the components to use.
package s9;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List<b_2<?>> a(ComponentRegistrar registrar);
}
