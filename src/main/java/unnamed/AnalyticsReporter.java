/*
 * Builds analytics event messages from finished requests and tasks and hands each one to the
 * shared transport. Each report method nests builders from the inside out: a detail message goes
 * into CommonParams, which goes into an event that EventFactory creates from the client profile,
 * origin and source. The event then gets the config's API key and is dispatched. Task reports
 * first build a TaskEvent with a status and a latency and pass it to reportEvent.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AnalyticsReporter
{
    /**
     * Receives every event built here; each report method ends with a dispatch call, either
     * directly or through reportEvent.
     */
    public final EventTransport dispatcher;
    /**
     * Passed unchanged to EventFactory.createEvent for every event.
     */
    public final ClientProfile clientContext;
    /**
     * Supplies the API key set on every event and the locale that createLocaleInfo reads.
     */
    public final ApiConfig environment;
    /** The newer call records: the app context, the clock stamping them and where they go. */
    public android.content.Context context;
    public Clock clock;
    public LogSink sink;

    public AnalyticsReporter(EventTransport dispatcher, ClientProfile clientContext, ApiConfig environment) {
        this.dispatcher = dispatcher;
        this.clientContext = clientContext;
        this.environment = environment;
    }

    /** A record of one Places API call, to be filled in. */
    public final ApiCallBuilder newApiCallBuilder() {
        return ApiCall.newBuilder();
    }

    /**
     * Returns 2 on success. On failure the number comes from the ApiException status code. A
     * failure that is not an ApiException, or that has no exception at all, is wrapped with status
     * 13 and falls to the default branch; for example, a task that failed with an IOException
     * returns 1.
     */
    public static final int getTaskStatusCode(Task task)
    {
        if (task.isSuccessful()) return 2;

        Exception e = task.getException();
        ApiException apie = e instanceof ApiException ? (ApiException) e :
                new ApiException(new Status(13, e == null ? null : e.getMessage()));
        // Only status codes 7 and 15 get their own results, 4 and 3 respectively; every other code
        // returns 1.
        switch (apie.getStatusCode()) {
            case 7: return 4;
            case 15: return 3;
            default: return 1;
        }
    }

    /**
     * Lists the request's place names in a FieldList and wraps it in FieldsInfo, then in
     * CommonParams with request type 6.
     */
    public final void reportRequestEvent(ReportRequest request, int crCode, EventOrigin origin)
    {
        final List placeNames = request.placeNames;
        MessageBuilder placeQuery = FieldList.newBuilder();
        // With no names the loop is skipped, and an empty FieldList is still attached.
        if (!placeNames.isEmpty()) {
            for (String placeName : (List<String>) placeNames) {
                // In this class, every direct write to a builder's instance comes right after
                // copyOnWrite on that builder; keep the two steps together when adding fields.
                placeQuery.copyOnWrite();
                FieldList currentList = (FieldList) placeQuery.instance;
                currentList.addField(placeName);
            }
        }
        FieldList placeList = (FieldList) placeQuery.build();

        MessageBuilder requestDetails = FieldsInfo.newBuilder();
        requestDetails.copyOnWrite();
        FieldsInfo fieldsInfo = (FieldsInfo) requestDetails.instance;
        fieldsInfo.setFieldList(placeList);
        FieldsInfo requestDetails2 = (FieldsInfo) requestDetails.build();

        CommonParamsBuilder commonParams = createLocaleInfo();
        commonParams.setRequestType(6);
        commonParams.copyOnWrite();
        CommonParams params = (CommonParams) commonParams.instance;
        params.setFieldsInfo(requestDetails2);
        CommonParams commonParams2 = (CommonParams) commonParams.build();

        EventBuilder event = EventFactory.createEvent(clientContext, crCode, origin, EventSource.DEFAULT);
        event.setEventType(1);
        event.setCommonParams(commonParams2);
        event.setApiKey(environment.getApiKey());

        // Error text is set only when an ErrorDetail is present; null leaves the field unset.
        ErrorDetail error = request.errorDetail;
        if (error != null) {
            String errorText = error.toString();
            event.copyOnWrite();
            EventMessage message = (EventMessage) event.instance;
            message.setErrorText(errorText);
        }
        dispatcher.dispatch(event);
    }

    /**
     * ListInfo gets kind 1 and an EntryList copied from the request's entries, and goes into
     * CommonParams with request type 5. Error text is attached as in reportRequestEvent.
     */
    public final void reportListEvent(CountRequest request, int crCode, EventOrigin origin)
    {
        MessageBuilder listInfo = ListInfo.newBuilder();
        listInfo.copyOnWrite();
        ListInfo info = (ListInfo) listInfo.instance;
        info.setKind(1);

        MessageBuilder autocompleteDetails = EntryList.newBuilder();
        ArrayList predList = EntryLists.copyOf(request.entries);
        autocompleteDetails.copyOnWrite();
        EntryList entryList = (EntryList) autocompleteDetails.instance;
        entryList.addAllEntries(predList);
        EntryList autocompleteDetails2 = (EntryList) autocompleteDetails.build();

        listInfo.copyOnWrite();
        ListInfo info2 = (ListInfo) listInfo.instance;
        info2.setEntryList(autocompleteDetails2);
        ListInfo listInfo2 = (ListInfo) listInfo.build();

        CommonParamsBuilder commonParams = createLocaleInfo();
        commonParams.setRequestType(5);
        commonParams.copyOnWrite();
        CommonParams params = (CommonParams) commonParams.instance;
        params.setListInfo(listInfo2);
        CommonParams commonParams2 = (CommonParams) commonParams.build();

        EventBuilder event = EventFactory.createEvent(clientContext, crCode, origin, EventSource.DEFAULT);
        event.setEventType(1);
        event.setCommonParams(commonParams2);
        event.setApiKey(environment.getApiKey());

        ErrorDetail error = request.errorDetail;
        if (error != null) {
            String errorText = error.toString();
            event.copyOnWrite();
            EventMessage message = (EventMessage) event.instance;
            message.setErrorText(errorText);
        }
        dispatcher.dispatch(event);
    }

    /**
     * Builds the same message as reportListEvent, except that ListInfo goes into the direct-list
     * slot, the origin is fixed to PROGRAMMATIC_KOTLIN_API, and the request's ErrorDetail is never
     * read.
     */
    public final void reportListEventDirect(CountRequest request, int crCode)
    {
        MessageBuilder listInfo = ListInfo.newBuilder();
        listInfo.copyOnWrite();
        ListInfo info = (ListInfo) listInfo.instance;
        info.setKind(1);

        MessageBuilder autocompleteDetails = EntryList.newBuilder();
        ArrayList predList = EntryLists.copyOf(request.entries);
        autocompleteDetails.copyOnWrite();
        EntryList entryList = (EntryList) autocompleteDetails.instance;
        entryList.addAllEntries(predList);
        EntryList autocompleteDetails2 = (EntryList) autocompleteDetails.build();

        listInfo.copyOnWrite();
        ListInfo info2 = (ListInfo) listInfo.instance;
        info2.setEntryList(autocompleteDetails2);
        ListInfo listInfo2 = (ListInfo) listInfo.build();

        CommonParamsBuilder commonParams = createLocaleInfo();
        commonParams.setRequestType(5);
        commonParams.copyOnWrite();
        CommonParams params = (CommonParams) commonParams.instance;
        params.setDirectListInfo(listInfo2);
        CommonParams commonParams2 = (CommonParams) commonParams.build();

        EventBuilder event = EventFactory.createEvent(clientContext, crCode, EventOrigin.PROGRAMMATIC_KOTLIN_API, EventSource.DEFAULT);
        event.setEventType(1);
        event.setCommonParams(commonParams2);
        event.setApiKey(environment.getApiKey());

        dispatcher.dispatch(event);
    }

    /**
     * The count is the size of the TaskResult's results list on success and 0 on failure;
     * getResult is never called on a failed task.
     */
    public final void reportTaskResult(Task task, long startTime, long endTime, int crCode, EventOrigin origin, EventSource source)
    {
        int numResults = task.isSuccessful() ? ((TaskResult) task.getResult()).results.size() : 0;
        MessageBuilder countInfo = ResultCount.newBuilder();
        countInfo.copyOnWrite();
        ResultCount count = (ResultCount) countInfo.instance;
        count.setCount(numResults);
        ResultCount countInfo2 = (ResultCount) countInfo.build();

        TaskEventBuilder event = TaskEvent.newBuilder();
        event.setEventKind(6);
        event.copyOnWrite();
        TaskEvent taskEvent = (TaskEvent) event.instance;
        taskEvent.setResultCount(countInfo2);
        event.setStatus(getTaskStatusCode(task));
        // Latency is endTime minus startTime, narrowed to int, so a span above Integer.MAX_VALUE
        // wraps; with a start of 1000 and an end of 1250 it is 250.
        event.setLatency((int) (endTime - startTime));

        reportEvent((TaskEvent) event.build(), crCode, origin, source);
    }

    /**
     * SuccessInfo kind 1 holds 1 on success and 0 otherwise, inside a TaskEvent of kind 8 that
     * gets the same status and latency as in reportTaskResult.
     */
    public final void reportTaskSuccess(Task task, long startTime, long endTime, int crCode, EventOrigin origin, EventSource source)
    {
        int success = task.isSuccessful() ? 1 : 0;
        MessageBuilder successInfo = SuccessInfo.newBuilder();
        successInfo.copyOnWrite();
        SuccessInfo info = (SuccessInfo) successInfo.instance;
        info.setKind(1);
        successInfo.copyOnWrite();
        SuccessInfo info2 = (SuccessInfo) successInfo.instance;
        info2.setSuccessful(success);
        SuccessInfo successInfo2 = (SuccessInfo) successInfo.build();

        TaskEventBuilder event = TaskEvent.newBuilder();
        event.setEventKind(8);
        event.copyOnWrite();
        TaskEvent taskEvent = (TaskEvent) event.instance;
        taskEvent.setSuccessInfo(successInfo2);
        event.setStatus(getTaskStatusCode(task));
        event.setLatency((int) (endTime - startTime));

        reportEvent((TaskEvent) event.build(), crCode, origin, source);
    }

    /**
     * Common last step for both task reports: the TaskEvent becomes the payload of a type 16 event
     * that keeps the caller's origin and source.
     */
    public final void reportEvent(TaskEvent taskEvent, int crCode, EventOrigin origin, EventSource source)
    {
        EventBuilder event = EventFactory.createEvent(clientContext, crCode, origin, source);
        event.setEventType(16);
        event.copyOnWrite();
        ((EventMessage) event.instance).setTaskEvent(taskEvent);
        event.setApiKey(environment.getApiKey());
        dispatcher.dispatch(event);
    }

    /**
     * Returns the builder unbuilt so callers can still add a request type and a detail message.
     * The language is the config locale's tag; the default language is set only when the device
     * locale differs. Config en-US with device fr-FR gives en-US and fr-FR; when both are en-US,
     * only the language is set.
     */
    public final CommonParamsBuilder createLocaleInfo()
    {
        Locale localeLang = this.environment.getLocale();
        Locale localeLoc = Locale.getDefault();
        CommonParamsBuilder commonParams = CommonParams.newBuilder();
        String lang = localeLang.toLanguageTag();
        commonParams.copyOnWrite();
        CommonParams params = (CommonParams) commonParams.instance;
        params.setLanguage(lang);
        if (!localeLang.equals(localeLoc)) {
            String lloc = localeLoc.toLanguageTag();
            commonParams.copyOnWrite();
            CommonParams paramsL = (CommonParams) commonParams.instance;
            paramsL.setDefaultLanguage(lloc);
        }
        return commonParams;
    }
}
