/*
 * Two error kinds; READ has ordinal 0 and WRITE ordinal 1.
 */
package app.errors

enum class ErrorType { READ, WRITE }
