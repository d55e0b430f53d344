/*
 * Declares an empty package-private class with no members or behavior.
 */
package rss.util.outputmodule;

class OutputModuleClosure {
}
