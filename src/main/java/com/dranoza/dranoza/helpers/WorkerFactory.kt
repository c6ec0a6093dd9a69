/*
 * Builds each background job WorkManager asks for by hand, passing the worker the repositories and
 * helpers it needs. WorkManager supplies the class name stored with the request. That name is
 * compared against the fully qualified name of each known worker, and a match returns a new
 * instance wired with its dependencies. An unknown name yields null. Nearly every worker also
 * receives the shared Tracker.
 */
package com.dranoza.dranoza.helpers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dranoza.dranoza.api.helpcenter.HelpCenterArticlesDownloadWorker
import com.dranoza.dranoza.api.helpcenter.HelpCenterCategoriesDownloadWorker
import com.dranoza.dranoza.api.helpcenter.HelpCenterSectionsDownloadWorker
import com.dranoza.dranoza.api.repositories.ActivityLogRepository
import com.dranoza.dranoza.api.repositories.ActivityLogWorker
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.api.repositories.ImageUploadRepository
import com.dranoza.dranoza.api.repositories.ReportRequestRepository
import com.dranoza.dranoza.api.repositories.VehicleConditionReportRepository
import com.dranoza.dranoza.api.repositories.ZendeskJwtRepository
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.UploadImageWorker
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportWorker
import com.dranoza.dranoza.ui.drive.report.dirtycar.VehicleReportWorker
import com.dranoza.dranoza.ui.drive.vehicleactions.EndWorker
import com.dranoza.dranoza.ui.drive.vehicleactions.StartWithoutUnlockWorker
import dagger.Lazy

/**
 * Most repositories arrive wrapped in dagger Lazy and are handed to the workers still wrapped, so
 * a repository is only built when a worker calls get(). cellularVehicleActionsRepository, tracker
 * and dispatcherFactory are passed in directly instead.
 */
class WorkerFactory(
    val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    val reportRequestRepository: Lazy<ReportRequestRepository>,
    private val vehicleConditionReportRepository: Lazy<VehicleConditionReportRepository>,
    private val imageUploadRepository: Lazy<ImageUploadRepository>,
    private val zendeskJwtRepository: Lazy<ZendeskJwtRepository>,
    private val zendeskWrapper: Lazy<ZendeskWrapper>,
    private val helpCenterRepository: Lazy<HelpCenterRepository>,
    val tracker: Tracker,
    val dispatcherFactory: CoroutineDispatcherFactory,
    private val workManagerHelper: Lazy<WorkManagerHelper>,
    private val activityLogRepository: Lazy<ActivityLogRepository>
) : androidx.work.WorkerFactory() {
    /**
     * WorkManager calls this for every run, and each call returns a fresh worker. Matching uses
     * the exact qualified name, so renaming or moving a worker class changes the name it needs.
     * Work already enqueued under the old name then falls through to the null branch.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        when (workerClassName) {
            ActivityLogWorker::class.qualifiedName -> ActivityLogWorker(appContext, workerParameters, activityLogRepository, tracker)
            EndWorker::class.qualifiedName -> EndWorker(appContext, workerParameters, cellularVehicleActionsRepository, tracker)
            VehicleReportWorker::class.qualifiedName -> VehicleReportWorker(appContext, workerParameters, reportRequestRepository, tracker)
            VehicleConditionReportWorker::class.qualifiedName -> VehicleConditionReportWorker(appContext, workerParameters, vehicleConditionReportRepository, tracker)
            UploadImageWorker::class.qualifiedName -> UploadImageWorker(appContext, workerParameters, imageUploadRepository, tracker)
            // This is the only worker that receives dispatcherFactory. It also gets the lazy
            // ZendeskWrapper instead of a repository.
            ZendeskInitializeWorker::class.qualifiedName -> ZendeskInitializeWorker(appContext, workerParameters, zendeskWrapper, tracker, dispatcherFactory)
            ZendeskJwtTokenWorker::class.qualifiedName -> ZendeskJwtTokenWorker(appContext, workerParameters, zendeskJwtRepository, tracker)
            ZendeskLoginWorker::class.qualifiedName -> ZendeskLoginWorker(appContext, workerParameters, zendeskWrapper, tracker)
            // The categories and sections download workers also get the lazy WorkManagerHelper.
            // The articles worker on the next lines does not.
            HelpCenterCategoriesDownloadWorker::class.qualifiedName -> HelpCenterCategoriesDownloadWorker(appContext, workerParameters, helpCenterRepository, tracker, workManagerHelper)
            HelpCenterSectionsDownloadWorker::class.qualifiedName -> HelpCenterSectionsDownloadWorker(appContext, workerParameters, helpCenterRepository, tracker, workManagerHelper)
            HelpCenterArticlesDownloadWorker::class.qualifiedName -> HelpCenterArticlesDownloadWorker(appContext, workerParameters, helpCenterRepository, tracker)
            StartWithoutUnlockWorker::class.qualifiedName -> StartWithoutUnlockWorker(appContext, workerParameters, cellularVehicleActionsRepository, tracker)
            else -> {
                // Returning null hands the decision back to WorkManager, which then tries its
                // default reflection-based creation for this class name.
                null
            }
        }
}
