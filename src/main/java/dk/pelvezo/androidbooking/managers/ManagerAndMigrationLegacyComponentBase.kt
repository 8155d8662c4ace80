/*
 * Combines the regular manager interface and the migration interface into one type, so a single
 * implementation must supply both.
 */
package dk.pelvezo.androidbooking.managers

interface ManagerAndMigrationLegacyComponentBase:
    ManagerComponentBase,
    ManagerForMigrationComponentBase
