// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: case 5's item scope (an interface).
package app.layout.items

interface ItemScope
