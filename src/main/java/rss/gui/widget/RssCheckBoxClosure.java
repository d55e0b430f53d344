/*
 * Declares a package-private class with no fields or methods.
 */
package rss.gui.widget;

class RssCheckBoxClosure {

}
