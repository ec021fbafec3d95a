/*
 * Empty marker types; fragments implementing Injectable get dependency injection when they are
 * created.
 */
package app.di.component

interface Injectable {

    interface Binding
}
