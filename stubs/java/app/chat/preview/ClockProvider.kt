// Stand-in name for app.dispatch.TimeSourceWrapper's first source (kind 0): a clock provider no file describes.
package app.chat.preview

interface ClockProvider
