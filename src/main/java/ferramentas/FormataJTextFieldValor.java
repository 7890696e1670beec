package ferramentas;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de JTextField para valores: só dígitos e uma vírgula (ou ponto) decimal, com um número
 * máximo de caracteres.
 */
@SuppressWarnings("serial")
public class FormataJTextFieldValor extends PlainDocument {

	private int tamanhoMaximo;

	public FormataJTextFieldValor(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	@Override
	public void insertString(int offset, String texto, AttributeSet attr) throws BadLocationException {
		if (texto == null || getLength() + texto.length() > tamanhoMaximo)
			return;
		String novoTexto = getText(0, offset) + texto + getText(offset, getLength() - offset);
		if (novoTexto.matches("\\d*([,.]\\d*)?"))
			super.insertString(offset, texto, attr);
	}
}
