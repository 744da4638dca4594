// Stands in for the push SDK's entry point (its lazily created initializer), which no registry serves.
package service;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ServiceHolder {
    public static final Lazy<ServiceInitializer> instance = LazyKt.lazy(ServiceInitializer::new);
}
