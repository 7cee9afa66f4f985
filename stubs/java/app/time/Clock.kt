// Stand-in name for app.dispatch.TimeSourceWrapper's second source (kind 1): a clock no file describes.
package app.time

interface Clock
