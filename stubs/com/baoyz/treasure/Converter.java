// Stand-in for Treasure (com.baoyz.treasure), which the registry doesn't serve.
// Here: only the type the generated preference classes take; they convert no objects.
package com.baoyz.treasure;

public interface Converter {
    interface Factory {
    }
}
