/*
 * Joins ServiceLegacyComponent, ManagerComponent and ManagerAndMigrationLegacyComponentBase into
 * one interface, declaring nothing itself.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.managers.ManagerAndMigrationLegacyComponentBase

interface ManagerLegacyComponent: ServiceLegacyComponent, ManagerComponent, ManagerAndMigrationLegacyComponentBase
