// Stands in for a library loader built from options and a tagged value.
package loader;

import factory.FactoryOptions;
import shared.TaggedValue;

public class Loader {
    public Loader(FactoryOptions options, TaggedValue value) {
    }
}
