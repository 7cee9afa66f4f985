// Stand-in name: the register call of the PathAdapter type-binding merges (p9.i_2.s); hands on to
// descriptors.DescriptorBuilder.register, as the TypeBinding classes call it.
package p9;

import descriptors.DescriptorBuilder;

public final class i_2 {
    private i_2() {}

    public static void s(Object descriptor) {
        DescriptorBuilder.register(descriptor);
    }
}
