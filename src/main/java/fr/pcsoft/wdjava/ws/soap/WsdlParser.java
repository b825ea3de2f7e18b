/*
 * Reads a WSDL document from a location and builds a WsdlDocument model from it. parseDocument
 * loads the root, checks that it is a definitions element, and dispatches each child in document
 * order to the handler for types, message, portType, binding, service or import. When a message,
 * binding or port type is referenced before it is declared, a placeholder marked unresolved is
 * created; the later declaration finds that placeholder, reuses it and clears the flag. Schemas
 * are parsed into ServiceContexts, and a static map keyed by location keeps each external schema
 * from loading twice. Complex types are queued and finalized only after the whole document is
 * parsed.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ws.WSException;
import fr.pcsoft.wdjava.ws.property.SoapVersion;
import fr.pcsoft.wdjava.ws.a.schema.ChildAcceptor;
import fr.pcsoft.wdjava.ws.a.schema.ComplexElement;
import fr.pcsoft.wdjava.ws.a.schema.ComplexType;
import fr.pcsoft.wdjava.ws.a.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.a.schema.ServiceContext;
import fr.pcsoft.wdjava.ws.a.schema.ServiceDescription;
import fr.pcsoft.wdjava.ws.a.schema.SimpleElement;
import fr.pcsoft.wdjava.ws.a.schema.TypeReference;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.XmlUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class WsdlParser {
    private static final String SECONDARY_NAMESPACE;
    private static final String INPUT;
    private static final String OPERATION;
    private static final String RESERVED_NAME;
    private static final String RESERVED_ATTRIBUTE;
    private static final String SCHEMA;
    private static final String IMPORT;
    private static final String SEQUENCE;
    private static final String COMPLEX_CONTENT;
    private static final String PARAMETER_ORDER;
    private static final String SHARED_ELEMENT;
    private static final String HEADER;
    private static final String FAULT;
    public static final String ELEMENT_FORM_DEFAULT;
    private static final String INCLUDE;
    private static final String NILLABLE;
    private static final String ELEMENT;
    private static final String RESERVED_ELEMENT;
    public static final String RESERVED_KEY;
    private static final String PORT;
    public static final String MIN_OCCURS;
    public static final String STYLE;
    private static final String PORT_TYPE;
    private static final String BODY;
    private static final String SOAP11_NAMESPACE;
    public static final String MAX_OCCURS;
    private static final String COMPLEX_TYPE;
    public static final String UNBOUNDED;
    private static final String RESERVED_VALUE;
    private static final String SERVICE;
    private static final String ATTRIBUTE;
    private static final String WSDL_NAMESPACE;
    private static final String CHOICE;
    private static final String RESERVED_TAG;
    public static final String SOAP_ACTION;
    private static final String DEFINITIONS;
    private static final String NAME;
    private static final String BASE;
    private static final String ADDRESS;
    private static final String MESSAGE;
    private static final String REDEFINE;
    private static final String EXTENSION;
    private static final String RESTRICTION;
    private static final String TARGET_NAMESPACE;
    private static final String SOAP12_NAMESPACE;
    public static final String TYPE;
    private static final String SIMPLE_TYPE;
    private static final String PART;
    private static final String OUTPUT;
    private static final String SECONDARY_ELEMENT;
    private static final String LOCATION;
    private static final String TYPES;
    private static final String BINDING;
    private static final String SCHEMA_LOCATION;
    /**
     * Message and comparison texts, used by index: 0 is logged when a message object cannot be
     * instantiated, 1 and 2 build the load error, 3 is the error for a bad root or a part without
     * a type, 4 and 5 are the duplicate output and input assertions, 6 is the value that makes
     * nillable true, 7 is the null document assertion and 8 is the platform version error.
     */
    private static final String[] LITERALS;
    private static final QualifiedName DEFINITIONS_QNAME;
    private static final QualifiedName TYPES_QNAME;
    private static final QualifiedName MESSAGE_QNAME;
    private static final QualifiedName PORT_TYPE_QNAME;
    private static final QualifiedName BINDING_QNAME;
    private static final QualifiedName SERVICE_QNAME;
    private static final QualifiedName IMPORT_QNAME;
    private static final QualifiedName PART_QNAME;
    private static final QualifiedName OPERATION_QNAME;
    private static final QualifiedName INPUT_QNAME;
    private static final QualifiedName OUTPUT_QNAME;
    private static final QualifiedName FAULT_QNAME;
    private static final QualifiedName PORT_QNAME;
    private static final QualifiedName SCHEMA_QNAME;
    private static final QualifiedName SCHEMA_QNAME_ALT;
    private static final QualifiedName SCHEMA_QNAME_LEGACY;
    public static final QualifiedName WSDL_SHARED_QNAME;
    private static final QualifiedName SOAP11_BINDING_QNAME;
    private static final QualifiedName SOAP12_BINDING_QNAME;
    private static final QualifiedName SOAP11_OPERATION_QNAME;
    private static final QualifiedName SOAP12_OPERATION_QNAME;
    private static final QualifiedName SOAP11_HEADER_QNAME;
    private static final QualifiedName SOAP12_HEADER_QNAME;
    private static final QualifiedName SOAP11_BODY_QNAME;
    private static final QualifiedName SOAP12_BODY_QNAME;
    public static final QualifiedName SECONDARY_QNAME;
    public static final QualifiedName SECONDARY_SHARED_QNAME;
    // Schemas already parsed, by document location
    private static Map<String, ServiceContext> servicesByName;
    // Complex types to finalize once the whole document is parsed
    private LinkedList<ChildLoader> disposables = null;

    static {
        // Each constant comes from decodeString applied to toCharArray of its encoded text. The
        // QualifiedName constants further down are built from string constants, so those string
        // constants must be assigned first.
        String[] strArr = new String[9];
        SECONDARY_NAMESPACE = decodeString(toCharArray(""));
        INPUT = decodeString(toCharArray(""));
        OPERATION = decodeString(toCharArray(""));
        RESERVED_NAME = decodeString(toCharArray(""));
        RESERVED_ATTRIBUTE = decodeString(toCharArray(""));
        SCHEMA = decodeString(toCharArray(""));
        IMPORT = decodeString(toCharArray(""));
        SEQUENCE = decodeString(toCharArray(""));
        COMPLEX_CONTENT = decodeString(toCharArray(""));
        PARAMETER_ORDER = decodeString(toCharArray(""));
        SHARED_ELEMENT = decodeString(toCharArray(""));
        HEADER = decodeString(toCharArray(""));
        FAULT = decodeString(toCharArray(""));
        ELEMENT_FORM_DEFAULT = decodeString(toCharArray(""));
        INCLUDE = decodeString(toCharArray(""));
        NILLABLE = decodeString(toCharArray(""));
        ELEMENT = decodeString(toCharArray(""));
        RESERVED_ELEMENT = decodeString(toCharArray(""));
        RESERVED_KEY = decodeString(toCharArray(""));
        PORT = decodeString(toCharArray(""));
        MIN_OCCURS = decodeString(toCharArray(""));
        STYLE = decodeString(toCharArray(""));
        PORT_TYPE = decodeString(toCharArray(""));
        BODY = decodeString(toCharArray(""));
        SOAP11_NAMESPACE = decodeString(toCharArray(""));
        MAX_OCCURS = decodeString(toCharArray(""));
        COMPLEX_TYPE = decodeString(toCharArray(""));
        UNBOUNDED = decodeString(toCharArray(""));
        RESERVED_VALUE = decodeString(toCharArray(""));
        SERVICE = decodeString(toCharArray(""));
        ATTRIBUTE = decodeString(toCharArray(""));
        WSDL_NAMESPACE = decodeString(toCharArray(""));
        CHOICE = decodeString(toCharArray(""));
        RESERVED_TAG = decodeString(toCharArray(""));
        SOAP_ACTION = decodeString(toCharArray(""));
        DEFINITIONS = decodeString(toCharArray(""));
        NAME = decodeString(toCharArray(""));
        BASE = decodeString(toCharArray(""));
        ADDRESS = decodeString(toCharArray(""));
        MESSAGE = decodeString(toCharArray(""));
        REDEFINE = decodeString(toCharArray(""));
        EXTENSION = decodeString(toCharArray(""));
        RESTRICTION = decodeString(toCharArray(""));
        TARGET_NAMESPACE = decodeString(toCharArray(""));
        SOAP12_NAMESPACE = decodeString(toCharArray(""));
        TYPE = decodeString(toCharArray(""));
        SIMPLE_TYPE = decodeString(toCharArray(""));
        PART = decodeString(toCharArray(""));
        OUTPUT = decodeString(toCharArray(""));
        SECONDARY_ELEMENT = decodeString(toCharArray(""));
        LOCATION = decodeString(toCharArray(""));
        TYPES = decodeString(toCharArray(""));
        BINDING = decodeString(toCharArray(""));
        SCHEMA_LOCATION = decodeString(toCharArray(""));
        strArr[0] = decodeString(toCharArray(""));
        strArr[1] = decodeString(toCharArray(""));
        strArr[2] = decodeString(toCharArray(""));
        strArr[3] = decodeString(toCharArray(""));
        strArr[4] = decodeString(toCharArray(""));
        strArr[5] = decodeString(toCharArray(""));
        strArr[6] = decodeString(toCharArray(""));
        strArr[7] = decodeString(toCharArray(""));
        strArr[8] = decodeString(toCharArray(""));
        LITERALS = strArr;
        // The WSDL element names all share WSDL_NAMESPACE, and child elements are matched against
        // them with equals.
        DEFINITIONS_QNAME = new QualifiedName(WSDL_NAMESPACE, DEFINITIONS);
        TYPES_QNAME = new QualifiedName(WSDL_NAMESPACE, TYPES);
        MESSAGE_QNAME = new QualifiedName(WSDL_NAMESPACE, MESSAGE);
        PORT_TYPE_QNAME = new QualifiedName(WSDL_NAMESPACE, PORT_TYPE);
        BINDING_QNAME = new QualifiedName(WSDL_NAMESPACE, BINDING);
        SERVICE_QNAME = new QualifiedName(WSDL_NAMESPACE, SERVICE);
        IMPORT_QNAME = new QualifiedName(WSDL_NAMESPACE, IMPORT);
        PART_QNAME = new QualifiedName(WSDL_NAMESPACE, PART);
        OPERATION_QNAME = new QualifiedName(WSDL_NAMESPACE, OPERATION);
        INPUT_QNAME = new QualifiedName(WSDL_NAMESPACE, INPUT);
        OUTPUT_QNAME = new QualifiedName(WSDL_NAMESPACE, OUTPUT);
        FAULT_QNAME = new QualifiedName(WSDL_NAMESPACE, FAULT);
        PORT_QNAME = new QualifiedName(WSDL_NAMESPACE, PORT);
        // The three schema names share the local name SCHEMA but differ in namespace, so
        // isSchemaElement accepts a schema root under any of the three namespaces.
        SCHEMA_QNAME = new QualifiedName(decodeString(toCharArray("")),
                SCHEMA);
        SCHEMA_QNAME_ALT = new QualifiedName(decodeString(toCharArray("")),
                SCHEMA);
        SCHEMA_QNAME_LEGACY = new QualifiedName(decodeString(toCharArray("")),
                SCHEMA);
        WSDL_SHARED_QNAME = new QualifiedName(WSDL_NAMESPACE, SHARED_ELEMENT);
        // Each binding extension has a SOAP 1.1 and a SOAP 1.2 name, so that parseBinding and
        // parseBindingOperation accept either version.
        SOAP11_BINDING_QNAME = new QualifiedName(SOAP11_NAMESPACE, BINDING);
        SOAP12_BINDING_QNAME = new QualifiedName(SOAP12_NAMESPACE, BINDING);
        SOAP11_OPERATION_QNAME = new QualifiedName(SOAP11_NAMESPACE, OPERATION);
        SOAP12_OPERATION_QNAME = new QualifiedName(SOAP12_NAMESPACE, OPERATION);
        SOAP11_HEADER_QNAME = new QualifiedName(SOAP11_NAMESPACE, HEADER);
        SOAP12_HEADER_QNAME = new QualifiedName(SOAP12_NAMESPACE, HEADER);
        SOAP11_BODY_QNAME = new QualifiedName(SOAP11_NAMESPACE, BODY);
        SOAP12_BODY_QNAME = new QualifiedName(SOAP12_NAMESPACE, BODY);
        SECONDARY_QNAME = new QualifiedName(SECONDARY_NAMESPACE, SECONDARY_ELEMENT);
        SECONDARY_SHARED_QNAME = new QualifiedName(SECONDARY_NAMESPACE, SHARED_ELEMENT);
        // The map is created once for the class and shared by all instances. parseDocument empties
        // it at the start of each parse.
        servicesByName = new HashMap<>();
    }

    /**
     * Builds a ServiceDescription from the complex element for a complexContent element. An
     * extension child fills a new group and a restriction child fills a new attribute entry, both
     * through parseDerivation with the complex element's schema. Both names are formed in the
     * namespace of the complexContent element itself, and any other children are ignored.
     */
    private final ServiceDescription parseComplexContent(ComplexElement complexElement, Element element) throws WSException {
        ServiceDescription content = complexElement.createDocument();
        QualifiedName extensionName = new QualifiedName(element.getNamespaceURI(), EXTENSION);
        QualifiedName restrictionName = new QualifiedName(element.getNamespaceURI(), RESTRICTION);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (name.equals(extensionName)) {
                parseDerivation(complexElement.getSchema(), content.addGroup(), child);
            } else if (name.equals(restrictionName)) {
                parseDerivation(complexElement.getSchema(), content.addAttribute(), child);
            }
        }
        return content;
    }

    /**
     * Creates a complex element, named by the name attribute or flagged anonymous. Its sequence or
     * choice children are flattened into it by parseParticles, and a complexContent child is
     * handed to parseComplexContent. The result is queued in disposables, so its loadChildren runs
     * only at the end of parseDocument, after every type in every schema has been registered.
     */
    private final ComplexElement parseComplexType(ServiceContext serviceContext, Element element, boolean anonymous)
            throws WSException {
        ComplexElement complexElement = serviceContext.createComplex(XmlUtils.getAttribute(NAME, null, element), anonymous);
        QualifiedName complexContentName = new QualifiedName(element.getNamespaceURI(), COMPLEX_CONTENT);
        QualifiedName sequenceName = new QualifiedName(element.getNamespaceURI(), SEQUENCE);
        QualifiedName choiceName = new QualifiedName(element.getNamespaceURI(), CHOICE);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (name.equals(complexContentName)) {
                parseComplexContent(complexElement, child);
            } else if (name.equals(sequenceName) || name.equals(choiceName)) {
                parseParticles(serviceContext, complexElement, child);
            }
        }
        // The queue is created lazily, and parseDocument only drains it when it is non-null.
        if (this.disposables == null) {
            this.disposables = new LinkedList<>();
        }
        this.disposables.add(complexElement);
        return complexElement;
    }

    /**
     * Instantiates the requested binding message class through its no-argument constructor. If
     * that fails, it logs the error and returns null, so callers may store null as an input, an
     * output or a fault. Only soap:header children, 1.1 or 1.2, are examined. Each header that has
     * a message attribute calls setMessage again, so the last such header wins.
     */
    private final <T extends BindingMessage> T parseBindingMessage(Operation bindingOperation, Element element,
            Class<T> messageClass) throws WSException {
        String name = XmlUtils.getAttribute(NAME, null, element);
        T bindingMessage;
        try {
            bindingMessage = messageClass.newInstance();
        } catch (Exception e) {
            DebugLog.logError(LITERALS[0], e);
            return null;
        }
        bindingMessage.setName(name);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQualifiedName(child);
            if (SOAP11_HEADER_QNAME.equals(childName) || SOAP12_HEADER_QNAME.equals(childName)) {
                QualifiedName messageName = XmlUtils.getQNameAttribute(child, MESSAGE, null, null);
                if (messageName != null) {
                    Definitions definitions = bindingOperation.getBinding().getDefinitions();
                    // If the message is not yet declared, a placeholder flagged unresolved is
                    // registered. parseMessage will later find it by name and fill it in.
                    ElementList message = definitions.getDocument().findMessage(messageName);
                    if (message == null) {
                        message = definitions.addUnresolvedMessage(messageName);
                        message.setUnresolved(true);
                    }
                    bindingMessage.setMessage(message);
                }
            }
        }
        return bindingMessage;
    }

    /**
     * Same instantiation and failure handling as parseBindingMessage, but for a port type input,
     * output or fault. Here the message attribute is read from the element itself. An unknown
     * message gets an unresolved placeholder, so a portType may appear before the messages it
     * uses.
     */
    private final <T extends BindingMessage> T parseMessageReference(Definitions definitions, Element element,
            Class<T> referenceClass) throws WSException {
        String name = XmlUtils.getAttribute(NAME, null, element);
        T reference;
        try {
            reference = referenceClass.newInstance();
        } catch (Exception e) {
            DebugLog.logError(LITERALS[0], e);
            return null;
        }
        reference.setName(name);
        QualifiedName messageName = XmlUtils.getQNameAttribute(element, MESSAGE, null, null);
        if (messageName != null) {
            ElementList message = definitions.getDocument().findMessage(messageName);
            if (message == null) {
                message = definitions.addUnresolvedMessage(messageName);
                message.setUnresolved(true);
            }
            reference.setMessage(message);
        }
        return reference;
    }

    /**
     * Maps each attribute's qualified name to that attribute's value read as a qualified name,
     * passing the schema's root path and the attribute's own namespace URI. If two attributes
     * yield the same qualified name, the later one overwrites the earlier. Returns null only when
     * the node reports no attribute map.
     */
    protected static final Map<QualifiedName, QualifiedName> parseAttributes(Element element,
            ServiceContext serviceContext) {
        NamedNodeMap attributes = element.getAttributes();
        if (attributes != null) {
            int length = attributes.getLength();
            Map<QualifiedName, QualifiedName> map = new HashMap<>(length);
            for (int i = 0; i < length; i++) {
                Node item = attributes.item(i);
                map.put(XmlUtils.getQualifiedName(item),
                        XmlUtils.getQNameAttribute(element, item.getLocalName(), serviceContext.getRootPath(), item.getNamespaceURI()));
            }
            return map;
        }
        return null;
    }

    /**
     * Parses the location with a fresh document builder. An XmlException becomes a WSException
     * whose text is the formatted message, a separator literal and the parser's message, and the
     * original error detail is kept.
     */
    private static final Document loadDocument(String location) throws WSException {
        try {
            return XmlUtils.parse(XmlUtils.newDocumentBuilder(), location);
        } catch (XmlException e) {
            throw new WSException(Messages.format(LITERALS[1], new String[0]) + LITERALS[2]
                    + e.getMessage(), e.getErrorDetail());
        }
    }

    /**
     * Each attribute child adds its own attribute entry to the derivation, holding the full
     * attribute map of that element.
     */
    private final void parseAttributeElement(ServiceContext serviceContext, ComplexType derivation, Element element)
            throws WSException {
        derivation.createAttribute().setMap(parseAttributes(element, serviceContext));
    }

    /**
     * Element children become local ElementDecls, with global set to false, and are passed to the
     * container. Nested sequence and choice elements recurse into the same container, so nesting
     * is flattened: a sequence inside a choice adds its elements beside its siblings. All other
     * child kinds are ignored.
     */
    private final void parseParticles(ServiceContext serviceContext, ChildAcceptor container, Element element)
            throws WSException {
        QualifiedName elementName = new QualifiedName(element.getNamespaceURI(), ELEMENT);
        QualifiedName sequenceName = new QualifiedName(element.getNamespaceURI(), SEQUENCE);
        QualifiedName choiceName = new QualifiedName(element.getNamespaceURI(), CHOICE);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (name.equals(elementName)) {
                container.accept(parseElement(serviceContext, child, false));
            } else if (name.equals(sequenceName) || name.equals(choiceName)) {
                parseParticles(serviceContext, container, child);
            }
        }
    }

    /**
     * Rejects any root that is not wsdl:definitions. The target namespace is set before the
     * children are read, because the handlers resolve names against the current definitions. The
     * children are handled strictly in document order, and forward references are covered by
     * unresolved placeholders.
     */
    private final void parseDefinitions(WsdlDocument document, Element element) throws WSException {
        if (!DEFINITIONS_QNAME.equals(XmlUtils.getQualifiedName(element))) {
            throw new WSException(Messages.format(LITERALS[3], new String[0]));
        }
        Definitions definitions = document.getDefinitions();
        definitions.setTargetNamespace(XmlUtils.getAttribute(TARGET_NAMESPACE, null, element));
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (TYPES_QNAME.equals(name)) {
                parseTypes(definitions, child);
            } else if (MESSAGE_QNAME.equals(name)) {
                parseMessage(definitions, child);
            } else if (PORT_TYPE_QNAME.equals(name)) {
                parsePortType(definitions, child);
            } else if (BINDING_QNAME.equals(name)) {
                parseBinding(definitions, child);
            } else if (SERVICE_QNAME.equals(name)) {
                parseService(definitions, child);
            } else if (IMPORT_QNAME.equals(name)) {
                parseImport(definitions, child);
            }
        }
    }

    /**
     * A named message reuses any existing entry with that name, such as a placeholder left by an
     * earlier reference, and clears its unresolved flag. A missing name becomes "" and always adds
     * a new message, so nameless messages are never merged. Every part child is then appended
     * through parsePart.
     */
    private final void parseMessage(Definitions definitions, Element element) throws WSException {
        String name = XmlUtils.getAttribute(NAME, null, element);
        ElementList message;
        if (name != null) {
            message = definitions.getDocument().findMessageByName(name);
            if (message != null) {
                message.setUnresolved(false);
            } else {
                message = definitions.addMessage(name);
            }
        } else {
            name = "";
            message = definitions.addMessage(name);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            if (PART_QNAME.equals(XmlUtils.getQualifiedName(child))) {
                parsePart(message, child);
            }
        }
    }

    /**
     * Collects the input, output, faults, soapAction and style of one binding operation, then
     * links the operation to the matching operation of the binding's port type. A second input or
     * output only triggers an assertion and then replaces the first. Faults are attached only if
     * at least one was found.
     */
    private final void parseBindingOperation(WsBinding binding, Element element) throws WSException {
        String operationName = XmlUtils.getAttribute(NAME, null, element);
        Operation bindingOperation = binding.createOperation(operationName);
        BindingInput input = null;
        BindingOutput output = null;
        LinkedList faults = null;
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (INPUT_QNAME.equals(name)) {
                DebugLog.assertTrue(input == null, LITERALS[5]);
                input = parseBindingMessage(bindingOperation, child, BindingInput.class);
            } else if (OUTPUT_QNAME.equals(name)) {
                DebugLog.assertTrue(output == null, LITERALS[4]);
                output = parseBindingMessage(bindingOperation, child, BindingOutput.class);
            } else if (FAULT_QNAME.equals(name)) {
                if (faults == null) {
                    faults = new LinkedList<>();
                }
                faults.add(parseBindingMessage(bindingOperation, child, BindingFault.class));
            } else if (SOAP11_OPERATION_QNAME.equals(name) || SOAP12_OPERATION_QNAME.equals(name)) {
                bindingOperation.setAction(XmlUtils.getAttribute(SOAP_ACTION, null, child));
                bindingOperation.setStyle(XmlUtils.getAttribute(STYLE, null, child));
            }
        }
        bindingOperation.setInput(input);
        bindingOperation.setOutput(output);
        if (faults != null && faults.size() > 0) {
            bindingOperation.setFaults(faults);
        }
        OperationTable portType = binding.getHandler();
        if (portType != null) {
            // The lookup uses the operation name together with the input and output, so overloaded
            // operations that share a name can be told apart.
            PortOperation operation = portType.findEntry(operationName, input, output);
            // Unnamed input or output messages are matched as if they were absent
            if (operation == null) {
                // Example: a binding input named "" and an output named "resp" fail the first
                // lookup, and are retried as findEntry(name, null, output).
                if (input != null && input.getName().equals("") && output != null && output.getName().equals("")) {
                    operation = portType.findEntry(operationName, null, null);
                } else if (input != null && input.getName().equals("")) {
                    operation = portType.findEntry(operationName, null, output);
                } else if (output != null && output.getName().equals("")) {
                    operation = portType.findEntry(operationName, input, null);
                }
            }
            // If there is still no match, a placeholder operation is created in the port type,
            // with fresh input and output objects carrying the same names. The whole port type is
            // flagged unresolved, so that parsePortTypeOperation can later find the placeholder
            // through the same name and message lookup and clear the flag.
            if (operation == null) {
                operation = portType.createEntry(operationName);
                BindingInput inputReference = input != null ? new BindingInput(input.getName()) : null;
                operation.setInput(inputReference);
                BindingOutput outputReference = output != null ? new BindingOutput(output.getName()) : null;
                operation.setOutput(outputReference);
                portType.setUnresolved(true);
            }
            bindingOperation.setOperation(operation);
        }
    }

    /**
     * A part's type comes from its type attribute or, failing that, its element attribute. Both
     * are read as qualified names without a default namespace. A part with neither attribute
     * throws a WSException.
     */
    private final void parsePart(ElementList message, Element element) throws WSException {
        MessagePart part = message.createElement(XmlUtils.getAttribute(NAME, null, element));
        QualifiedName typeName = XmlUtils.getQNameAttribute(element, TYPE, null, null);
        if (typeName == null) {
            typeName = XmlUtils.getQNameAttribute(element, ELEMENT, null, null);
            if (typeName == null) {
                throw new WSException(Messages.format(LITERALS[3], new String[0]));
            }
        }
        part.setType(typeName);
    }

    /**
     * Derives the message exchange pattern from the order of the children. Input then output goes
     * NONE to ONE_WAY to REQUEST_RESPONSE. Output then input goes NONE to NOTIFICATION to
     * SOLICIT_RESPONSE. A lone input gives ONE_WAY and a lone output gives NOTIFICATION. Faults
     * never change the pattern.
     */
    private final void parsePortTypeOperation(OperationTable portType, Element element) throws WSException {
        MessageExchangePattern pattern = MessageExchangePattern.NONE;
        BindingInput input = null;
        BindingOutput output = null;
        LinkedList faults = null;
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (INPUT_QNAME.equals(name)) {
                DebugLog.assertTrue(input == null, LITERALS[5]);
                input = parseMessageReference(portType.getDefinitions(), child, BindingInput.class);
                if (pattern == MessageExchangePattern.NOTIFICATION) {
                    pattern = MessageExchangePattern.SOLICIT_RESPONSE;
                } else {
                    pattern = MessageExchangePattern.ONE_WAY;
                }
            } else if (OUTPUT_QNAME.equals(name)) {
                DebugLog.assertTrue(output == null, LITERALS[4]);
                output = parseMessageReference(portType.getDefinitions(), child, BindingOutput.class);
                if (pattern == MessageExchangePattern.ONE_WAY) {
                    pattern = MessageExchangePattern.REQUEST_RESPONSE;
                } else {
                    pattern = MessageExchangePattern.NOTIFICATION;
                }
            } else if (FAULT_QNAME.equals(name)) {
                if (faults == null) {
                    faults = new LinkedList<>();
                }
                faults.add(parseMessageReference(portType.getDefinitions(), child, BindingFault.class));
            }
        }
        // The name is looked up only after the children are parsed, because findEntry also matches
        // on input and output. A placeholder made earlier by parseBindingOperation under the same
        // name and messages is reused this way. A nameless operation becomes "" and always gets a
        // new entry.
        String name = XmlUtils.getAttribute(NAME, null, element);
        PortOperation operation;
        if (name != null) {
            operation = portType.findEntry(name, input, output);
            if (operation != null) {
                operation.setUnresolved(false);
            } else {
                operation = portType.createEntry(name);
            }
        } else {
            name = "";
            operation = portType.createEntry(name);
        }
        operation.setType(pattern);
        operation.setParameterOrder(XmlUtils.getAttribute(PARAMETER_ORDER, null, element));
        operation.setInput(input);
        operation.setOutput(output);
        if (faults != null && faults.size() > 0) {
            operation.setFaults(faults);
        }
    }

    /**
     * Creates a port in the service and links it to its binding. If the binding is not declared
     * yet, an unresolved placeholder is created.
     */
    private final void parsePort(ItemList service, Element element) throws WSException {
        Parameter port = service.createItem(XmlUtils.getAttribute(NAME, null, element));
        QualifiedName bindingName = XmlUtils.getQNameAttribute(element, BINDING, null, null);
        if (bindingName != null) {
            WsBinding binding = service.getDocument().findBinding(bindingName);
            if (binding == null) {
                binding = service.getDefinitions().addUnresolvedBinding(bindingName);
                binding.setUnresolved(true);
            }
            port.setBinding(binding);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            // Matching is on the local name alone, in any namespace, so both the SOAP 1.1 and the
            // SOAP 1.2 address extensions set the address. If there are several, the last one
            // wins.
            if (child.getLocalName().equals(ADDRESS)) {
                port.setAddress(XmlUtils.getAttribute(LOCATION, null, child));
            }
        }
    }

    private final void parseSchema(ServiceRegistry types, Element element, String location) throws WSException {
        // The context is registered in the registry and in servicesByName before any child is
        // read. A schema chain that leads back to this location therefore stops at the map check
        // instead of loading it again. Inline schemas from parseTypes are all registered under the
        // WSDL document's own location.
        ServiceContext serviceContext = types.addSchema(location);
        serviceContext.setRootPath(XmlUtils.getAttribute(TARGET_NAMESPACE, null, element));
        serviceContext.setDotNet(XmlUtils.getAttribute(ELEMENT_FORM_DEFAULT, null, element));
        servicesByName.put(location, serviceContext);
        QualifiedName importName = new QualifiedName(element.getNamespaceURI(), IMPORT);
        QualifiedName includeName = new QualifiedName(element.getNamespaceURI(), INCLUDE);
        QualifiedName redefineName = new QualifiedName(element.getNamespaceURI(), REDEFINE);
        QualifiedName complexTypeName = new QualifiedName(element.getNamespaceURI(), COMPLEX_TYPE);
        QualifiedName simpleTypeName = new QualifiedName(element.getNamespaceURI(), SIMPLE_TYPE);
        QualifiedName elementName = new QualifiedName(element.getNamespaceURI(), ELEMENT);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (name.equals(importName) || name.equals(includeName) || name.equals(redefineName)) {
                String schemaLocation = XmlUtils.getAttribute(SCHEMA_LOCATION, null, child);
                // A bare file name is resolved against the directory of the current document
                if (schemaLocation != null && schemaLocation.indexOf('/') == -1 && schemaLocation.indexOf('\\') == -1) {
                    schemaLocation = FileUtils.extractPath(types.getDocument().getLocation(), 3) + schemaLocation;
                }
                // Only locations not yet in the map are loaded, and an import with no
                // schemaLocation is skipped. The loaded schema goes into the types of the
                // document's definitions. A loaded file whose root is not a schema is silently
                // ignored.
                if (schemaLocation != null && servicesByName.get(schemaLocation) == null) {
                    Document document = loadDocument(schemaLocation);
                    if (isSchemaElement(document.getDocumentElement())) {
                        parseSchema(types.getDocument().getDefinitions().getTypes(), document.getDocumentElement(), schemaLocation);
                    }
                }
            } else if (name.equals(complexTypeName)) {
                parseComplexType(serviceContext, child, false);
            } else if (name.equals(simpleTypeName)) {
                parseSimpleType(serviceContext, child, false);
            } else if (name.equals(elementName)) {
                // Top-level elements are created as global, unlike the local ones that
                // parseParticles creates.
                parseElement(serviceContext, child, true);
            }
        }
    }

    /**
     * True when the node's qualified name equals any of the three schema names.
     */
    private final boolean isSchemaElement(Node node) {
        QualifiedName name = XmlUtils.getQualifiedName(node);
        return name.equals(SCHEMA_QNAME) || name.equals(SCHEMA_QNAME_ALT) || name.equals(SCHEMA_QNAME_LEGACY);
    }

    /**
     * Stores only the type attribute of the simpleType element itself, resolved with that
     * element's namespace URI. Child content such as a restriction is not read.
     */
    private final SimpleElement parseSimpleType(ServiceContext serviceContext, Element element, boolean anonymous)
            throws WSException {
        SimpleElement simpleElement = serviceContext.createSimple(XmlUtils.getAttribute(NAME, null, element), anonymous);
        simpleElement.setValue(XmlUtils.getQNameAttribute(element, TYPE, element.getNamespaceURI(), null));
        return simpleElement;
    }

    /**
     * The base attribute becomes the derivation's name. Only attribute children and sequence
     * children are read. A sequence is flattened into the derivation through parseParticles.
     */
    private final void parseDerivation(ServiceContext serviceContext, ComplexType derivation, Element element)
            throws WSException {
        derivation.setName(XmlUtils.getQNameAttribute(element, BASE, null, null));
        QualifiedName attributeName = new QualifiedName(element.getNamespaceURI(), ATTRIBUTE);
        QualifiedName sequenceName = new QualifiedName(element.getNamespaceURI(), SEQUENCE);
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName name = XmlUtils.getQualifiedName(child);
            if (name.equals(attributeName)) {
                parseAttributeElement(serviceContext, derivation, child);
            } else if (name.equals(sequenceName)) {
                parseParticles(serviceContext, derivation, child);
            }
        }
    }

    /**
     * Resolves or creates the binding under the same placeholder rule as messages. The type
     * attribute links the binding to its port type, creating an unresolved port type if that port
     * type appears later in the document. It then reads the binding's operations and its
     * soap:binding version and style.
     */
    private final void parseBinding(Definitions definitions, Element element) throws WSException {
        String name = XmlUtils.getAttribute(NAME, null, element);
        WsBinding binding;
        if (name != null) {
            binding = definitions.getDocument().findBinding(name);
            if (binding != null) {
                binding.setUnresolved(false);
            } else {
                binding = definitions.addBinding(name);
            }
        } else {
            name = "";
            binding = definitions.addBinding(name);
        }
        QualifiedName typeName = XmlUtils.getQNameAttribute(element, TYPE, null, null);
        if (typeName != null) {
            OperationTable portType = definitions.getDocument().findPortType(typeName);
            if (portType == null) {
                portType = definitions.addUnresolvedPortType(typeName);
                portType.setUnresolved(true);
            }
            binding.setHandler(portType);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            QualifiedName childName = XmlUtils.getQualifiedName(child);
            if (OPERATION_QNAME.equals(childName)) {
                parseBindingOperation(binding, child);
            } else if (SOAP12_BINDING_QNAME.equals(childName) || SOAP11_BINDING_QNAME.equals(childName)) {
                SoapVersion version;
                // The child already matched one of the two binding names. A namespace equal to
                // SOAP12_NAMESPACE, ignoring case, means 1.2, and anything else means 1.1.
                if (childName.getNamespace().equalsIgnoreCase(SOAP12_NAMESPACE)) {
                    version = SoapVersion.VERSION_12;
                } else {
                    version = SoapVersion.VERSION_11;
                }
                binding.setVersion(version);
                binding.setStyle(XmlUtils.getAttribute(STYLE, null, child));
            }
        }
    }

    private final ElementDecl parseElement(ServiceContext serviceContext, Element element, boolean global)
            throws WSException {
        ElementDecl elementDecl = serviceContext.createElement(XmlUtils.getAttribute(NAME, null, element), global);
        elementDecl.setTypeName(XmlUtils.getQNameAttribute(element, TYPE, element.getNamespaceURI(), null));
        String nillable = XmlUtils.getAttribute(NILLABLE, null, element);
        // nillable is true only when the attribute is present and equals LITERALS[6], ignoring
        // case. An absent attribute gives false.
        elementDecl.setNillable(nillable != null && nillable.equalsIgnoreCase(LITERALS[6]));
        // Both occurrence bounds default to 1 when absent. The UNBOUNDED text maps to
        // ElementDecl.UNBOUNDED, and any other text goes through TextUtils.toInt. For example,
        // maxOccurs="unbounded" gives ElementDecl.UNBOUNDED, "3" gives 3 and no attribute gives 1.
        // minOccurs takes the same path, so it also accepts the unbounded text.
        String minOccurs = XmlUtils.getAttribute(MIN_OCCURS, null, element);
        int min;
        if (minOccurs != null) {
            min = minOccurs.equals(UNBOUNDED) ? ElementDecl.UNBOUNDED : TextUtils.toInt(minOccurs);
        } else {
            min = 1;
        }
        elementDecl.setMinOccurs(min);
        String maxOccurs = XmlUtils.getAttribute(MAX_OCCURS, null, element);
        int max;
        if (maxOccurs != null) {
            max = maxOccurs.equals(UNBOUNDED) ? ElementDecl.UNBOUNDED : TextUtils.toInt(maxOccurs);
        } else {
            max = 1;
        }
        elementDecl.setMaxOccurs(max);
        if (elementDecl.getTypeName() == null) {
            // No type attribute: look for an anonymous type definition among the children
            QualifiedName complexTypeName = new QualifiedName(element.getNamespaceURI(), COMPLEX_TYPE);
            QualifiedName simpleTypeName = new QualifiedName(element.getNamespaceURI(), SIMPLE_TYPE);
            // Only the first complexType or simpleType child is used. The break stops the scan
            // there, and any later type children are never parsed or queued.
            for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
                QualifiedName name = XmlUtils.getQualifiedName(child);
                TypeReference type;
                if (name.equals(complexTypeName)) {
                    type = parseComplexType(serviceContext, child, true);
                } else if (name.equals(simpleTypeName)) {
                    type = parseSimpleType(serviceContext, child, true);
                } else {
                    type = null;
                }
                if (type != null) {
                    elementDecl.setType(type);
                    break;
                }
            }
        }
        // The full attribute map is kept with the declaration, including the attributes already
        // read above.
        elementDecl.setValueMap(parseAttributes(element, serviceContext));
        return elementDecl;
    }

    /**
     * Resolves or creates the port type under the same placeholder rule as parseMessage, then
     * parses each operation child. Operations that parseBindingOperation created earlier in a
     * placeholder port type are matched and reused by parsePortTypeOperation.
     */
    private final void parsePortType(Definitions definitions, Element element) throws WSException {
        String name = XmlUtils.getAttribute(NAME, null, element);
        OperationTable portType;
        if (name != null) {
            portType = definitions.getDocument().findPortType(name);
            if (portType != null) {
                portType.setUnresolved(false);
            } else {
                portType = definitions.addPortType(name);
            }
        } else {
            name = "";
            portType = definitions.addPortType(name);
        }
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            if (OPERATION_QNAME.equals(XmlUtils.getQualifiedName(child))) {
                parsePortTypeOperation(portType, child);
            }
        }
    }

    /**
     * A missing location does nothing, and an empty location returns at once. An imported
     * definitions root is parsed into the same document, so its messages, bindings and port types
     * join the importing ones. A schema root is parsed into the document's types instead, and any
     * other root is ignored.
     */
    private final void parseImport(Definitions definitions, Element element) throws WSException {
        String location = XmlUtils.getAttribute(LOCATION, null, element);
        if (location != null) {
            if (location.equals("")) {
                return;
            }
            WsdlDocument document = definitions.getDocument();
            DebugLog.assertTrue(document != null, LITERALS[7]);
            if (document != null) {
                Element documentElement = loadDocument(location).getDocumentElement();
                if (DEFINITIONS_QNAME.equals(XmlUtils.getQualifiedName(documentElement))) {
                    // The imported names take the imported target namespace; the importing one's is restored after
                    String targetNamespace = document.getDefinitions().getNamespace();
                    parseDefinitions(document, documentElement);
                    document.getDefinitions().setTargetNamespace(targetNamespace);
                    return;
                }
                if (isSchemaElement(documentElement)) {
                    parseSchema(document.getDefinitions().getTypes(), documentElement, location);
                }
            }
        }
    }

    /**
     * Every schema child is parsed with the WSDL document's location as its key. Non-schema
     * children are skipped.
     */
    private final void parseTypes(Definitions definitions, Element element) throws WSException {
        ServiceRegistry types = definitions.getTypes();
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            if (isSchemaElement(child)) {
                parseSchema(types, child, definitions.getDocument().getLocation());
            }
        }
    }

    /**
     * A new service is always added, without a placeholder lookup, and then each port child is
     * parsed into it.
     */
    private final void parseService(Definitions definitions, Element element) throws WSException {
        ItemList service = definitions.addService(XmlUtils.getAttribute(NAME, null, element));
        for (Element child = XmlUtils.getFirstChild(element, Element.class); child != null; child = XmlUtils.getNextSibling(child, Element.class)) {
            if (PORT_QNAME.equals(XmlUtils.getQualifiedName(child))) {
                parsePort(service, child);
            }
        }
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5, so the array passed
     * in is modified. The result is interned, so equal decoded texts share one String instance.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * A one-character string gets an extra XOR with 0x65 before decodeString applies its own key.
     * Longer strings are returned unchanged as a new array.
     */
    private static char[] toCharArray(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x65;
        }
        return chars;
    }

    /**
     * Entry point, to be called once per parse. On Android below FROYO it signals an error through
     * WDErreurManager and does not itself return afterwards. It then resets the shared schema map,
     * records the location so that relative schema paths can be resolved, and parses the root.
     */
    public final WsdlDocument parseDocument(String location) throws WSException {
        if (Platform.getPlatform() == PlatformType.ANDROID && !Platform.checkSDKVersion(AndroidVersion.FROYO)) {
            WDErreurManager.signalError(Messages.format(LITERALS[8], new String[0]));
        }
        WsdlDocument document = new WsdlDocument();
        // Clearing the map before parsing makes every schema reload for this document. Because the
        // map is static, the reset affects every instance.
        servicesByName.clear();
        document.setLocation(location);
        parseDefinitions(document, loadDocument(location).getDocumentElement());
        // Each queued complex type loads its children in creation order, once all schemas are
        // registered. The queue is then cleared so that a later parse on the same instance does
        // not finalize these types again.
        if (this.disposables != null) {
            for (ChildLoader disposable : this.disposables) {
                disposable.loadChildren();
            }
            this.disposables.clear();
        }
        return document;
    }
}
