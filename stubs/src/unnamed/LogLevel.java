// Stand-in for Koin's logger levels.
package unnamed;

public enum LogLevel {
    DEBUG, NONE
}
