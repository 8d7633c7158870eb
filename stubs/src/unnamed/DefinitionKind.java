// Stand-in for Koin's definition kinds.
package unnamed;

public enum DefinitionKind {
    Singleton, Factory
}
