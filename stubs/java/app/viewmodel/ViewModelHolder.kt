// Stand-in name: app/compose's ComposeSwitchFunction2: case 9's view model holder (an interface).
package app.viewmodel

interface ViewModelHolder
