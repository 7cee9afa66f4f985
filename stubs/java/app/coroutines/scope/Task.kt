// Stand-in name for a task of app.dispatch.Dispatcher (ComposeSwitchFunction1's kind 1, no app caller).
package app.coroutines.scope

interface Task
