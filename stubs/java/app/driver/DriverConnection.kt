// Stand-in name for NopMigrationDelegate's hooks: Room 2.7's SQLite driver connection (not served at
// the build's Room 2.5), which the no-op delegate never touches.
package app.driver

interface DriverConnection
