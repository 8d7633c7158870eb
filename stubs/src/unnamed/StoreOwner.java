// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner.
package unnamed;

public interface StoreOwner {
    ModelStore getModelStore();
}
